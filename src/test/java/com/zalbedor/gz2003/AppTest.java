/*
 * Gives test subclasses one way to start activities and host fragments under Robolectric, and to
 * play the device's part. That part covers runtime permission answers, simulated GPS fixes and
 * geocoder results. Every activity started through start is recorded so destroyStarted can take it
 * down after each test. destroyStarted also unregisters MyApplication from the default EventBus
 * and clears the geocoder answer, so state from one test does not leak into the next. Helpers that
 * change state end by running the main looper, so callbacks and posted events have been handled
 * before the test asserts.
 */
package com.zalbedor.gz2003;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalbedor.gz2003.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Starts screens as the app does and gives the platform what a device would: permission answers,
 * location fixes and geocoder addresses. Destroys what it started, so no page stays on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.AnyGeocoder.class, qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    protected Context app;
    /**
     * Every controller made by start, in start order. reopen searches it, and destroyStarted walks
     * it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Every Geocoder answers with the address given last. */
    @Implements(Geocoder.class)
    public static class AnyGeocoder {
        /**
         * Static, so one answer is shared by every Geocoder instance. fix sets it, and
         * destroyStarted resets it.
         */
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : started) {
            // Pause, stop and destroy runs the full teardown callbacks, letting pages unregister
            // from the EventBus.
            controller.pause().stop().destroy();
        }
        // MyApplication is not destroyed by the loop above, so it is unregistered here explicitly.
        EventBus.getDefault().unregister(MyApplication.getInstance());
        AnyGeocoder.addresses = new ArrayList<>();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, postCreate, resume and visible. Recording the controller
        // before idle lets teardown reach it even if later code fails.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The activity goes behind another screen and comes back. */
    protected void reopen(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                // Runs the lifecycle from resumed through stopped and back again, so onRestart,
                // onStart and onResume fire in order.
                controller.pause().stop().restart().start().resume();
            }
        }
        idle();
    }

    /** Starts what the activity asked to start, as the system would. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        // Takes the next intent the activity started from Robolectric's queue and loads its target
        // class by name. It fails if nothing was started or the intent has no explicit component.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected <F extends Fragment> F host(F fragment) {
        // A plain FragmentActivity hosts the fragment. It is started through start, so it is torn
        // down like any other screen.
        FragmentActivity host = start(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    protected void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the permission request the activity made last. */
    protected void answer(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // 0 and -1 are PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED, one entry per
        // requested permission.
        Arrays.fill(results, granted ? 0 : -1);
        // The permissions are granted on the application first, so a checkSelfPermission inside
        // the callback already sees them.
        if (granted) {
            grant(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The platform gets a GPS fix at the address; the geocoder knows the address. */
    protected void fix(String address, String city, float speed) {
        Address place = new Address(Locale.CHINA);
        place.setAddressLine(0, address);
        place.setLocality(city);
        // Set before the fix is simulated, so a geocoder lookup triggered by the location sees
        // this address.
        AnyGeocoder.addresses = Arrays.asList(place);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.4);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        // The fix is stamped with the current wall and elapsed-realtime clocks, so code that
        // compares a fix's age against now treats it as fresh.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** A known current location: a fix, then the refresh the app's pages post. */
    protected void locate(String address, String city) {
        // Permission first: without it, pages that check location access would ignore the fix.
        grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(address, city, 0);
        // After the fix is in place, the refresh event lets EventBus subscribers re-read the
        // current location.
        EventBus.getDefault().post(new RefreshPositionEvent());
        idle();
    }

    /**
     * Lays the view's tree out again, as the next frame would; layout asked for during a layout pass
     * (the status bar padding, a page's list) is otherwise not applied here.
     */
    public static void layOut(View view) {
        // Every view in the tree is marked, so measure and layout walk all of it instead of
        // stopping at views with no pending request.
        forceLayout(view);
        // The view keeps its current size and position: EXACTLY with the present width and height,
        // then layout with the present bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forceLayout(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    protected static void idle() {
        // Runs every task already due on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Moves the looper's clock forward by the given time and runs the delayed tasks that fall
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
