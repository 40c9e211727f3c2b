/*
 * Shows live magnetometer readings: the three axis values, their combined magnitude on a pointer
 * gauge, and the highest and lowest magnitudes seen. The sensor service is fetched in onCreate,
 * the listener is registered in onResume and removed in onPause, so readings arrive only while the
 * fragment is resumed. Each event updates the axis texts, the gauge and the max and min fields,
 * which keep their values across pause and resume for as long as the fragment exists. On resume,
 * the app-wide location is also shown when its longitude is neither 0 nor Double.MIN_VALUE.
 */
package com.zalbedor.gz2003.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import base.common.util.NumberUtils;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.ActivityMagneticBinding;

public class TcyFragment extends BaseFragment<ActivityMagneticBinding> {
    //最大磁场强度
    public double maxMagnetic = 0.0;
    /**
     * updateMin treats 0.0 as "no reading yet", so the first magnitude always becomes the minimum.
     */
    public double minMagnetic = 0.0;

    public SensorManager sensorManager;


    public final void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    //注册监听器
    public final void registerListener() {
        if (sensorManager != null) {
            // getDefaultSensor returns null on devices without a magnetometer.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            sensorManager.registerListener(sensorListener, sensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 更新最大磁场强度
     *
     * @param magnetic
     */
    public final void updateMax(double magnetic) {
        if (magnetic > maxMagnetic) {
            maxMagnetic = magnetic;
            binding.textView18.setText(NumberUtils.format(maxMagnetic, 2) + "uT");
        }
    }

    public final void updateMin(double magnetic) {
        if (minMagnetic == 0.0 || minMagnetic > magnetic) {
            minMagnetic = magnetic;
            binding.textView19.setText(NumberUtils.format(minMagnetic, 2) + "uT");
        }

    }


    public final void unregisterListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                double xM = event.values[0];
                double yM = event.values[1];
                double zM = event.values[2];
                // Axis values are rounded to whole microtesla but printed as a double, so 30.4 is
                // shown as 30.0uT.
                binding.tviiBie.setText((double) Math.round(xM) + "uT");
                binding.timur.setText((double) Math.round(yM) + "uT");
                binding.txx.setText((double) Math.round(zM) + "uT");
                //计算合磁场强度
                double magnetic = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                binding.textView8.setText("当前" + NumberUtils.format(magnetic, 1) + "uT");
                if (magnetic >= 280) {
                    binding.whitePointer.setProgress(280);
                } else {
                    binding.whitePointer.setProgress((float) magnetic);
                }
                updateMax(magnetic);
                updateMin(magnetic);
                binding.ttxx.setText("检测中");

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getMyLocation().getLongitude() != 0 && MyApplication.getInstance().getMyLocation().getLongitude() != Double.MIN_VALUE) {
            binding.title.setText("" + MyApplication.getInstance().getMyLocation().getLongitude());
            binding.title1.setText("" + MyApplication.getInstance().getMyLocation().getLatitude());
        }
        registerListener();
    }

    @Override
    public void initView() {
        super.initView();

        // The gauge geometry is set once per view, before the listener registered in onResume
        // starts sending values.
        binding.whitePointer.setDisableAngle(59);
        binding.whitePointer.setRotateEnabled(true);
        binding.whitePointer.setStartAngle(-240);
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
