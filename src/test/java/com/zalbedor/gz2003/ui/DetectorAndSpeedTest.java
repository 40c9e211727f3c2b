/*
 * Checks the magnetic detector page and the speed screen against sensor events and location fixes
 * sent through Robolectric shadows, plus the half-up rounding of NumberUtils.format. The detector
 * needs a magnetic sensor registered with the shadow SensorManager before the fragment is hosted,
 * and a known place for its longitude and latitude titles. The speed tests either feed fixes whose
 * third argument shows up as the speed, or turn off both platform providers so the location client
 * can only report an error.
 */
package com.zalbedor.gz2003.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;

import b.m.a.d.PermissionConstants;
import base.common.util.NumberUtils;

import com.zalbedor.gz2003.AppTest;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

public class DetectorAndSpeedTest extends AppTest {

    @Test
    public void detectorShowsAxesTotalMaxAndMinAndLocation() {
        locate("北京市东城区东长安街1号", "北京市");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);
        TcyFragment detector = host(new TcyFragment());
        assertEquals("116.4", detector.binding.title.getText().toString());
        assertEquals("39.9", detector.binding.title1.getText().toString());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{3, 4, 12}).build());
        assertEquals("3.0uT", detector.binding.tviiBie.getText().toString());
        assertEquals("12.0uT", detector.binding.txx.getText().toString());
        // Field strength is the vector length: √(3² + 4² + 12²) = √169 = 13.0, while the first and
        // last axes show as 3.0 and 12.0.
        assertEquals("当前13.0uT", detector.binding.textView8.getText().toString());
        assertEquals("检测中", detector.binding.ttxx.getText().toString());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[]{0, 3, 4}).build());
        // After a second event of √(0 + 9 + 16) = 5.0, the maximum stays at 13.0 and the minimum
        // drops to 5.0.
        assertEquals("13.0uT", detector.binding.textView18.getText().toString());
        assertEquals("5.0uT", detector.binding.textView19.getText().toString());
    }

    @Test
    public void speedShowsEachFixAndTheMaximum() {
        grant(PermissionConstants.LOCATION);
        TestSpeedActivity speed = start(TestSpeedActivity.class);
        assertEquals(View.GONE, speed.viewBinding.flAd.getVisibility());
        fix("北京市东城区东长安街1号", "北京市", 5.0f);
        // 2000 ms matches the default interval in AMapLocationClientOption.
        idleFor(2000);
        fix("北京市东城区东长安街1号", "北京市", 2.54f);
        assertEquals("2.5米/秒", speed.viewBinding.tvSpeed1.getText().toString());
        // 9.0 rather than 9.1 shows that km/h is expected from the rounded 2.5 (2.5 × 3.6 = 9.0),
        // not from 2.54 × 3.6 = 9.144.
        assertEquals("9.0km/h", speed.viewBinding.tvSpeed2.getText().toString());
        // The maximum keeps the earlier 5.0 fix even though the latest one is slower.
        assertEquals("5.0米/秒", speed.viewBinding.tvMaxSpeed.getText().toString());
        speed.viewBinding.finishBack.performClick();
        assertTrue(speed.isFinishing());
    }

    @Test
    public void speedWithoutLocationOnlyLogs() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TestSpeedActivity speed = start(TestSpeedActivity.class);
        assertEquals("0.0米/秒", speed.viewBinding.tvSpeed1.getText().toString());
        // With GPS and network both off, AMapLocationClient.startLocation posts error code 1. The
        // screen is expected to log it under AmapError while the speed stays 0.0.
        assertTrue(ShadowLog.getLogsForTag("AmapError").get(0).msg.contains("ErrCode:1,"));
    }

    @Test
    public void roundsHalfUp() {
        // Rounding is half-up at the given number of places: 2.45 gives 2.5, 2.44 gives 2.4, and
        // 13.565 gives 13.57. The delta of 0 demands exact doubles.
        assertEquals(2.5, NumberUtils.format(2.45, 1), 0);
        assertEquals(2.4, NumberUtils.format(2.44, 1), 0);
        assertEquals(13.57, NumberUtils.format(13.565, 2), 0);
    }
}
