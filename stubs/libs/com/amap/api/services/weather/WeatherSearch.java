/*
 * Stand-in for AMap's WeatherSearch (its weather service can't be reached from here): answers
 * from the asset weather_cities.json, which gives each city its weather and temperature now and
 * its day weather, day and night temperatures for the coming days, today first; dates and week
 * days are counted from today. The search runs off the main thread and answers on it, with code
 * 1000, or with no result and code 1901 for a city the file lacks.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeatherSearch {

    public static final int CODE_OK = 1000;
    public static final int CODE_INVALID_CITY = 1901;

    private final Context context;
    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery q = query;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject city = find(q.city);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        int code = city == null ? CODE_INVALID_CITY : CODE_OK;
                        if (q.type == WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                            listener.onWeatherLiveSearched(city == null ? null : live(city), code);
                        } else {
                            listener.onWeatherForecastSearched(city == null ? null : forecast(city), code);
                        }
                    }
                });
            }
        }).start();
    }

    private JSONObject find(String name) {
        try (InputStream in = context.getAssets().open("weather_cities.json")) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8)).optJSONObject(String.valueOf(name));
        } catch (Exception e) {
            throw new IllegalStateException("weather_cities.json", e);
        }
    }

    private static LocalWeatherLiveResult live(JSONObject city) {
        // The report time is when this query ran, whereas AMap gives the time its service
        // published the weather.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
        return new LocalWeatherLiveResult(new LocalWeatherLive(now, city.optString("weather"), city.optString("temperature")));
    }

    private static LocalWeatherForecastResult forecast(JSONObject city) {
        JSONArray days = city.optJSONArray("forecast");
        List<LocalDayWeatherForecast> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int i = 0; i < days.length(); i++) {
            JSONArray d = days.optJSONArray(i);
            int week = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            list.add(new LocalDayWeatherForecast(format.format(day.getTime()), String.valueOf(week),
                    d.optString(0), d.optString(1), d.optString(2)));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return new LocalWeatherForecastResult(new LocalWeatherForecast(list));
    }

    public interface OnWeatherSearchListener {

        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }
}
