package com.zalbedor.gz2003.entity;

/**
 * Posted once a new location (address and city) is stored in MyApplication.
 */
public class EventSetCitys {
}
