/*
 * Groups of platform permissions that are checked and requested together, each array passed whole
 * to PermissionHelper.request.
 */
package b.m.a.d;

import android.Manifest;

/**
 * Permission groups asked for together.
 */
public class PermissionConstants {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
