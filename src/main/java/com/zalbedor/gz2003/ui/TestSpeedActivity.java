/*
 * Shows the current and maximum speed from AMap location updates. init creates the location
 * client, sets high-accuracy mode with a 2000 ms interval and sensors enabled, and starts it. Each
 * fix then goes through handleLocation, and onDestroy releases the client. Failed fixes are only
 * logged.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import base.common.util.NumberUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityTextSpeedBinding;

public class TestSpeedActivity extends BaseActivity<ActivityTextSpeedBinding> {

    private AMapLocationClient mlocationClient;
    //起点位置
    private LatLng startLatLng;
    //最大时速
    private double maxSpeed;

    /**
     * 实现高德定位回调监听
     */
    private final AMapLocationListener mAMapLocationListener = amapLocation -> handleLocation(amapLocation);

    private void onCloseClick(View v) {
        finish();
    }


    /**
     * Null fixes are ignored. For a good fix, the speed is rounded to one decimal before
     * conversion, so 2.54 m/s is shown as 2.5 m/s, and 2.5*3600/1000 = 9.0 km/h goes to both the
     * gauge and the text. The maximum is compared against the unrounded speed, and startLatLng is
     * set only from the first good fix.
     */
    private void handleLocation(AMapLocation amapLocation) {
        if (null == amapLocation) {
            return;
        }
        if (amapLocation.getErrorCode() == 0) {
            try {
                //解析定位结果
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                double speed = amapLocation.getSpeed();
                double valueSpeed = NumberUtils.format(speed, 1);
                viewBinding.tvSpeed1.setText(valueSpeed + "米/秒");
                double valueTo3600Speed = valueSpeed*3600/1000;
                viewBinding.progressViewTextSpeed.setData((float) valueTo3600Speed);

                viewBinding.tvSpeed2.setText(valueTo3600Speed + "km/h");
                if (startLatLng == null) {
                    startLatLng = new LatLng(latitude, longitude);
                }
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                    viewBinding.tvMaxSpeed.setText(NumberUtils.format(maxSpeed, 1) + "米/秒");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //定位失败提示
            Log.e("AmapError", "location Error, ErrCode:"
                    + amapLocation.getErrorCode()
                    + ", errInfo:"
                    + amapLocation.getErrorInfo());
        }
    }

    @Override
    public void init() {
        viewBinding.tvSpeed1.setText("0.0米/秒");
        viewBinding.tvMaxSpeed.setText("0.0米/秒");
        viewBinding.finishBack.setOnClickListener(this::onCloseClick);
        try {
            // If the client cannot be created, init returns before any listener or option is set.
            // No updates arrive, and the null check in onDestroy skips cleanup.
            mlocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // The listener and options are applied before startLocation, so the first fix already uses
        // high accuracy and reaches handleLocation.
        mlocationClient.setLocationListener(mAMapLocationListener);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        option.setSensorEnable(true);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adHelper.showBanner(viewBinding.flAd, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_text_speed;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
