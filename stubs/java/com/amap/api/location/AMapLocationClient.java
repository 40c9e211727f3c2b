// Stand-in for AMap's location client: AMap's SDK needs AMap's servers, a key and a device, none of
// which exist here. It hands on to Android's LocationManager (position, speed, altitude) and Geocoder
// (address, city), so a fix given to the platform reaches the app.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** No provider is enabled. */
    private static final int ERROR_NO_PROVIDER = 1;
    /** The app may not use location. */
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener platformListener = this::deliver;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Delivers the last known fix at once when there is one, then each new fix the platform gives,
     * at most once per interval.
     */
    public void startLocation() {
        // One platform provider is used, GPS when enabled, else network, unlike AMap's SDK, which
        // also positions through its own network service.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            handler.post(() -> report(new AMapLocation(ERROR_NO_PROVIDER, "定位服务未开启")));
            return;
        }
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0, platformListener, Looper.getMainLooper());
            if (last != null) {
                handler.post(() -> deliver(last));
            }
        } catch (SecurityException e) {
            handler.post(() -> report(new AMapLocation(ERROR_NO_PERMISSION, "缺少定位权限")));
        }
    }

    public void onDestroy() {
        locationManager.removeUpdates(platformListener);
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        try {
            // Address and city come from Android's Geocoder, not AMap's servers; when it fails or
            // finds nothing, they keep their empty defaults.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.setPlace(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "", address.getLocality());
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        report(location);
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
