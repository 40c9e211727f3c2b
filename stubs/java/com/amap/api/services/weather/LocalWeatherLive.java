// Stand-in for AMap's weather search (its server can't be had here): one city's live weather.
package com.amap.api.services.weather;

/**
 * Only these five fields; AMap's class also gives city, province, adcode and report time.
 */
public class LocalWeatherLive {
    private final String temperature;
    private final String humidity;
    private final String weather;
    private final String windDirection;
    private final String windPower;

    LocalWeatherLive(String temperature, String humidity, String weather, String windDirection, String windPower) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.weather = weather;
        this.windDirection = windDirection;
        this.windPower = windPower;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getWeather() {
        return weather;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }
}
