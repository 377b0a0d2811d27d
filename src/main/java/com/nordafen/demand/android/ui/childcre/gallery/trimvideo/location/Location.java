/*
 * getInstance keeps one object per application context. startLocation passes it the last known
 * position at once, then later updates on the main thread. Each position goes to a worker thread
 * for a Geocoder lookup, and the city found is compared on the main thread. Only a new city clears
 * the stored weather and starts a Weather search, which answers through weatherCall.
 * destroyLocation stops the updates but clears nothing stored.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.io.IOException;
import java.util.List;

/**
 * 定位：the device's position, the city it lies in (Geocoder), and that city's weather for the
 * day (Weather). The getters answer null until both are known.
 */
public class Location implements LocationListener, Weather.onWeatherListener {

    private static Location sInstance;

    /**
     * The application context is kept, so the singleton holds no Activity.
     */
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    final Geocoder mGeocoder;
    private String mCity;
    private String mWeather;
    private Integer mTempMin;
    private Integer mTempMax;

    private Location(Context context) {
        mContext = context.getApplicationContext();
        mGeocoder = new Geocoder(mContext);
    }

    public static synchronized Location getInstance(Context context) {
        // A different application context replaces the instance, along with its city and weather.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new Location(context);
        }
        return sInstance;
    }

    /**
     * Follows the position (once a minute at most) while the location permission is granted.
     */
    public void startLocation() {
        // Without coarse location permission this returns without a word, and no position or
        // weather ever arrives.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // Only enabled providers are considered; if none is enabled, no updates come.
        String provider = manager.getBestProvider(criteria, true);
        if (provider == null) {
            return;
        }
        android.location.Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            onLocationChanged(last);
        }
        // At most one update a minute, and only after a move of 500 metres, delivered on the main
        // looper.
        manager.requestLocationUpdates(provider, 60 * 1000, 500, this, Looper.getMainLooper());
    }

    public void destroyLocation() {
        ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    /**
     * Looks the city up off the main thread (Geocoder may ask the network); a new city gets its
     * weather searched.
     */
    @Override
    public void onLocationChanged(final android.location.Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for a single address; Geocoder throws IOException when its lookup
                    // fails, which is logged below.
                    List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        final String city = addresses.get(0).getLocality();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The compare and the field writes run on the main thread through
                                // mHandler; the same city again keeps the current weather.
                                if (city != null && !city.equals(mCity)) {
                                    mCity = city;
                                    // Old weather is cleared first, so the getters answer null
                                    // rather than the last city's values until the new answer
                                    // arrives.
                                    mWeather = null;
                                    mTempMin = null;
                                    mTempMax = null;
                                    new Weather(mContext, city, Location.this);
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    LogUtils.e("定位城市失败", e);
                }
            }
        }).start();
    }

    @Override
    public void weatherCall(String msg, int mindegrees, int maxdegrees) {
        // Stores what the search for the current city reports; from then on the temperature
        // getters answer non-null.
        mWeather = msg;
        mTempMin = mindegrees;
        mTempMax = maxdegrees;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public String getWeather() {
        return mWeather;
    }

    public Integer getTempMin() {
        return mTempMin;
    }

    public Integer getTempMax() {
        return mTempMax;
    }

    public String getCity() {
        return mCity;
    }
}
