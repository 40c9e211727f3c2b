/*
 * Holds a place's name, address, city and coordinates; it is Serializable so it can travel in a
 * Bundle or Intent extra.
 */
package com.zalbedor.gz2003.entity;

import java.io.Serializable;

/**
 * A place: the current location, a route start or end, a favourite or a search result.
 */
public class PoiBean implements Serializable {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;

    /**
     * Leaves every field unset: null texts and 0.0 coordinates, as MyApplication holds before its
     * first fix.
     */
    public PoiBean() {
    }

    public PoiBean(String name, String address, String city, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
