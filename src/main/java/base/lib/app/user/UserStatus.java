/*
 * Reads two membership flags through SharePreferenceUtils; the Boolean defaults make each key read
 * as a boolean, which is then cast back.
 */
package base.lib.app.user;

import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

/**
 * The cached membership of the user: free and not VIP until an account service stores otherwise.
 */
public class UserStatus {

    public static boolean isFreeUser() {
        return (boolean) SharePreferenceUtils.get("IS_FREE_USER", true);
    }

    public static boolean isVipUser() {
        return (boolean) SharePreferenceUtils.get("IS_VIP_USER", false);
    }
}
