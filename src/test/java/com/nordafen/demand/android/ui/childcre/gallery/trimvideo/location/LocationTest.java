/*
 * Robolectric test of the Location singleton: it moves the simulated device between two places and
 * reads the city, weather and temperature range that Location derives. moveTo primes the private
 * geocoder's shadow with one address, idles the main looper so Location's request for a fix is
 * due, and then sends a fresh GPS fix through the shadow LocationManager. The test waits for the
 * results to appear, then checks that a city with no weather clears the earlier weather.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location;

import static com.nordafen.demand.android.StubServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /** The device moves to a place that its geocoder names city. */
    private static void moveTo(Application app, Location location, double latitude, double longitude, String city) {
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // The shadow geocoder answers every reverse lookup with this one address until it is
        // primed again.
        shadowOf(location.mGeocoder).setFromLocation(Collections.singletonList(address));
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Location asks for a fix a minute at most.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The time stamps are taken after idling, so the fix is current when it is delivered.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void knownCityGetsItsWeatherUnknownNone() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Utils from utilcode must be initialised with the application before code that relies on
        // it runs.
        Utils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // getInstance returns a shared object, so destroyLocation at the end matters for later
        // users of it.
        Location location = Location.getInstance(app);
        location.startLocation();

        moveTo(app, location, 39.9, 116.4, "北京市");
        // Weather arrives after the city, so waiting on the weather covers both.
        await(() -> location.getWeather() != null);
        assertEquals("北京市", location.getCity());
        assertEquals("晴", location.getWeather());
        assertEquals(Integer.valueOf(-6), location.getTempMin());
        assertEquals(Integer.valueOf(5), location.getTempMax());

        moveTo(app, location, 47.0, 88.0, "阿勒泰市");
        await(() -> "阿勒泰市".equals(location.getCity()));
        // Gives the weather search time to answer, which it does with no weather.
        Thread.sleep(500);
        // Runs on the main thread whatever the search posted during the sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the weather and the range are cleared, not left at the earlier city's values.
        assertNull(location.getWeather());
        assertNull(location.getTempMax());
        location.destroyLocation();
    }
}
