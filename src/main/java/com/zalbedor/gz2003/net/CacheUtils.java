/*
 * Reads the account and payment flags, feature unlocks, trial count and user id from preferences,
 * applying each default when nothing is stored.
 */
package com.zalbedor.gz2003.net;

import com.zalbedor.gz2003.net.constants.FeatureEnum;
import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

/**
 * The cached account and pay state. Until an account service stores something it reads: unpaid,
 * no feature unlocked, no trial, no user id.
 */
public class CacheUtils {

    public static boolean isNeedPay() {
        return (boolean) SharePreferenceUtils.get("IS_NEED_PAY", true);
    }

    public static boolean canUse(FeatureEnum feature) {
        // Each feature has its own key built from the enum constant's name, e.g. FEATURE_BEIDOU.
        return (boolean) SharePreferenceUtils.get("FEATURE_" + feature.name(), false);
    }

    /**
     * How many free uses a trial allows; 0 is no trial.
     */
    public static int getNumbers() {
        return (int) SharePreferenceUtils.get("TRIAL_NUMBERS", 0);
    }

    public static LoginData getLoginData() {
        // Never returns null; a fresh LoginData wraps whatever id is stored.
        return new LoginData((String) SharePreferenceUtils.get("USER_ID", ""));
    }

    public static class LoginData {
        private final String userId;

        public LoginData(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
