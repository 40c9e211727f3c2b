// Stand-in for AMap's weather search (its server can't be had here): forecasts are never asked for,
// so this type only completes the listener's signature.
package com.amap.api.services.weather;

/**
 * Empty here, unlike AMap's class, which carries the forecast.
 */
public class LocalWeatherForecastResult {
}
