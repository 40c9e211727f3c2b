/*
 * Runs a callback once every permission of a group is held, and requests the missing ones
 * otherwise. A fully granted group calls onGranted synchronously and shows nothing. Otherwise a
 * toast quotes the label, a launcher is registered under a fresh key and launched with the whole
 * group, and the launcher is unregistered when its result arrives.
 */
package b.m.a.d;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs an action that needs a permission group: at once when the whole group is granted, otherwise
 * after asking the platform for it, naming what it is for.
 */
public class PermissionHelper {

    /**
     * Gives each registration its own key, so overlapping requests never collide in the activity's
     * result registry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static void request(FragmentActivity activity, String label, String[] group, Callback callback) {
        boolean granted = true;
        for (String permission : group) {
            // The loop checks every permission, but the group counts as granted only if all are;
            // an empty group counts as granted.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        ToastHelper.show(activity, "“" + label + "”需要以下权限才能使用");
        // The reference is needed because the result lambda is built before register returns, yet
        // it must reach the launcher to unregister it.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("permission#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    // An empty result map counts as denied, as does any single refused permission.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }));
        launcher.get().launch(group);
    }
}
