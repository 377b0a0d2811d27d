/*
 * Stand-in for AMap's weather search (its service can't be reached from here): a city's
 * forecast, today first.
 */
package com.amap.api.services.weather;

import java.util.List;

public class LocalWeatherForecast {

    private final List<LocalDayWeatherForecast> days;

    LocalWeatherForecast(List<LocalDayWeatherForecast> days) {
        this.days = days;
    }

    public List<LocalDayWeatherForecast> getWeatherForecast() {
        return days;
    }
}
