// Stand-in for AMap's weather search: AMap's weather server can't be had here, so live weather is
// answered from the small city table stubs/resources/amap/weather_cities.csv (code 1000), and a city
// the table doesn't hold gets CODE_NO_DATA.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class WeatherSearch {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_NO_DATA = 1901;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int errorCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int errorCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    /**
     * Answers on the main thread, after the caller returns.
     */
    public void searchWeatherAsyn() {
        // The query's type is not kept, so every search answers live weather and
        // onWeatherForecastSearched is never called, unlike AMap's search for a forecast query.
        LocalWeatherLive live = find(query.getCity());
        new Handler(Looper.getMainLooper()).post(() -> listener.onWeatherLiveSearched(
                live == null ? null : new LocalWeatherLiveResult(live), live == null ? CODE_NO_DATA : CODE_SUCCESS));
    }

    // Rows: city,temperature,humidity,weather,wind direction,wind power
    private static LocalWeatherLive find(String city) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherSearch.class.getResourceAsStream("/amap/weather_cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] row = line.split(",");
                if (row.length == 6 && row[0].equals(city)) {
                    return new LocalWeatherLive(row[1], row[2], row[3], row[4], row[5]);
                }
            }
        } catch (IOException e) {
            // A read failure ends in CODE_NO_DATA, like a city missing from the table.
            e.printStackTrace();
        }
        return null;
    }
}
