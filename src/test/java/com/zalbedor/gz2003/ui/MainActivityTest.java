/*
 * Checks MainActivity's bottom tabs, its five-page pager, its back-press dialog and two public
 * calls. No permission is granted in setup. The map, street and mine tabs are therefore expected
 * to switch at once, while home and category wait for the location permission answer. They then
 * switch about a second later, or not at all when it is denied. Pay state read from shared
 * preferences decides on resume whether the street tab shows.
 */
package com.zalbedor.gz2003.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import b.m.a.d.PermissionConstants;

import com.zalbedor.gz2003.AppTest;
import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;

public class MainActivityTest extends AppTest {
    private MainActivity activity;

    @Before
    public void startApp() {
        activity = start(MainActivity.class);
    }

    private int page() {
        return activity.viewBinding.viewPager.getCurrentItem();
    }

    @Test
    public void opensOnMapAndSwitchesFreeTabsAtOnce() {
        assertEquals(5, activity.viewBinding.viewPager.getAdapter().getItemCount());
        assertEquals(0, page());
        // #B83507 marks the selected tab's label and #8a8a8a an unselected one.
        assertEquals(Color.parseColor("#B83507"), activity.viewBinding.tvTabMap.getCurrentTextColor());
        assertEquals("地图", activity.mapFragment.binding.title.getText().toString());
        activity.viewBinding.tabMine.performClick();
        assertEquals(4, page());
        assertEquals(Color.parseColor("#8a8a8a"), activity.viewBinding.tvTabMap.getCurrentTextColor());
        activity.viewBinding.tabStreet.performClick();
        assertEquals(2, page());
        activity.viewBinding.tabMap.performClick();
        assertEquals(0, page());
    }

    @Test
    public void locationTabsSwitchAtOnceWhenGranted() {
        grant(PermissionConstants.LOCATION);
        activity.viewBinding.tabHome.performClick();
        assertEquals(1, page());
        activity.viewBinding.tabCategory.performClick();
        assertEquals(3, page());
    }

    @Test
    public void locationTabSwitchesOneSecondAfterGrant() {
        activity.viewBinding.tabCategory.performClick();
        // Without the permission, the category tab leaves the pager on the map page until the
        // answer comes.
        assertEquals(0, page());
        answer(activity, true);
        idleFor(900);
        assertEquals(0, page());
        // The switch is expected between 900 and 1100 ms after the grant, that is after about one
        // second.
        idleFor(200);
        assertEquals(3, page());
    }

    @Test
    public void locationTabStaysWhenDenied() {
        activity.viewBinding.tabHome.performClick();
        answer(activity, false);
        idleFor(2000);
        assertEquals(0, page());
    }

    @Test
    public void streetTabFollowsPayStateOnResume() {
        assertEquals(View.VISIBLE, activity.viewBinding.tabStreet.getVisibility());
        SharePreferenceUtils.put("IS_NEED_PAY", false);
        // The street tab is expected to follow IS_NEED_PAY on resume, so it hides only after the
        // activity comes back.
        reopen(activity);
        assertEquals(View.GONE, activity.viewBinding.tabStreet.getVisibility());
    }

    @Test
    public void backAsksThenConfirmFinishes() {
        activity.onBackPressed();
        idle();
        // The first back press only shows the "MainDIAlog" dialog; the activity finishes only on
        // its confirm button.
        assertFalse(activity.isFinishing());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MainDIAlog");
        dialog.requireView().findViewById(com.cbd.zhijiaodaoh.R.id.confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publicCallsReachNearbyParkingAndCountPages() {
        locate("北京市东城区东长安街1号", "北京市");
        activity.setDateMapNearTingChe();
        assertTrue(activity.tab2Fragment.nearText.contains("北京市东城区东长安街1号"));
        activity.onLoadMore(null);
        activity.onLoadMore(null);
        // Each onLoadMore call is expected to advance pageIndex, so two calls leave it at 2.
        assertEquals(2, activity.pageIndex);
    }
}
