// Stand-in for AMap's weather search (its server can't be had here): see WeatherSearch.
package com.amap.api.services.weather;

public class WeatherSearchQuery {
    private final String city;

    /**
     * type 1 asks for the live weather.
     */
    public WeatherSearchQuery(String city, int type) {
        // The type is ignored; AMap's query keeps it.
        this.city = city;
    }

    String getCity() {
        return city;
    }
}
