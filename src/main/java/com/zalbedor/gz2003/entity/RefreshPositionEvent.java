package com.zalbedor.gz2003.entity;

/**
 * Asks the location service for a new fix.
 */
public class RefreshPositionEvent {
}
