// Stand-in for AMap's location SDK (needs AMap's servers, a key and a device): see AMapLocationClient.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** The most precise enabled provider: GPS, else the network. */
        Hight_Accuracy
    }

    /**
     * Nothing reads the mode in this stub, so it changes nothing, unlike AMap's SDK, where it
     * picks the positioning sources.
     */
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean sensorEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Speed and altitude come with every platform fix, so the sensor setting is only kept.
     */
    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    long getInterval() {
        return interval;
    }
}
