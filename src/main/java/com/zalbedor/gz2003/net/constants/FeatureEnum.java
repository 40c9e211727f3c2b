/*
 * Its constant names form the preference keys that CacheUtils.canUse reads.
 */
package com.zalbedor.gz2003.net.constants;

/**
 * Paid features that can be unlocked one by one.
 */
public enum FeatureEnum {
    BEIDOU
}
