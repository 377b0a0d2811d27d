/*
 * Stand-in for AMap's weather search (its service can't be reached from here): one day of a
 * forecast; week is 1 (Monday) to 7 (Sunday), temperatures in degrees.
 */
package com.amap.api.services.weather;

public class LocalDayWeatherForecast {

    private final String date;
    private final String week;
    private final String dayWeather;
    private final String dayTemp;
    private final String nightTemp;

    LocalDayWeatherForecast(String date, String week, String dayWeather, String dayTemp, String nightTemp) {
        this.date = date;
        this.week = week;
        this.dayWeather = dayWeather;
        this.dayTemp = dayTemp;
        this.nightTemp = nightTemp;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public String getDayTemp() {
        return dayTemp;
    }

    public String getNightTemp() {
        return nightTemp;
    }
}
