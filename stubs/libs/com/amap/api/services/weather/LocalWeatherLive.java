/*
 * Stand-in for AMap's weather search (its service can't be reached from here): a city's weather
 * now.
 */
package com.amap.api.services.weather;

public class LocalWeatherLive {

    private final String reportTime;
    private final String weather;
    private final String temperature;

    LocalWeatherLive(String reportTime, String weather, String temperature) {
        this.reportTime = reportTime;
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }
}
