// Stand-in for AMap's weather search (its server can't be had here): the answer to a live query.
package com.amap.api.services.weather;

/**
 * Lacks AMap's getWeatherLiveQuery accessor.
 */
public class LocalWeatherLiveResult {
    private final LocalWeatherLive liveResult;

    public LocalWeatherLiveResult(LocalWeatherLive liveResult) {
        this.liveResult = liveResult;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
