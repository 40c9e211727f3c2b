/*
 * Checks the home page's entries, its address-gated replay and its favourites list. Each entry is
 * tapped, and the next started intent is checked for its target class and, where given, one extra.
 * Entries that need an address start nothing without one and are replayed once when a fix comes.
 * Favourites come from the JSON array under favorite_list_0 in shared preferences and route from
 * the current address to the tapped place.
 */
package com.zalbedor.gz2003.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import b.m.a.d.PermissionConstants;

import com.zalbedor.gz2003.AppTest;
import com.zalbedor.gz2003.entity.EventSetCitys;
import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainFragmentTest extends AppTest {
    private MainActivity activity;
    private MainFragment home;

    @Before
    public void openHome() {
        grant(PermissionConstants.LOCATION);
        activity = start(MainActivity.class);
    }

    private void showHome() {
        activity.viewBinding.tabHome.performClick();
        idle();
        home = activity.mainFragment;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Consumes one started intent per call, so entries must be checked in the order they start; a
     * null extra skips the extra check.
     */
    private void assertOpens(View entry, Class<?> screen, String extra, Object value) {
        entry.performClick();
        Intent intent = next();
        // Comparing class names avoids building the screen; only subway is followed, to read what
        // it shows.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getExtras().get(extra));
        }
    }

    @Test
    public void entriesOpenTheirScreensWithTheKnownAddress() throws Exception {
        locate("北京市东城区东长安街1号", "北京市");
        showHome();
        assertOpens(home.binding.measure0, MeasureUse1Activity.class, "type", 0);
        assertOpens(home.binding.measure1, MeasureUse1Activity.class, "type", 1);
        assertOpens(home.binding.horizontalEntry, HorizontalActivity.class, null, null);
        assertOpens(home.binding.northEntry, NorthActivity.class, null, null);
        home.binding.subwayEntry.performClick();
        SubwayBusWebViewActivity subway = (SubwayBusWebViewActivity) follow(activity);
        assertEquals("地铁", subway.viewBinding.title.getText().toString());
        assertEquals("城市：北京市", subway.viewBinding.content.getText().toString());
        assertOpens(home.binding.busEntry, SubwayBusWebViewActivity.class, "type", 1);
        assertOpens(home.binding.searchEntry, SearchActivityMain2.class, "text", "");
        assertOpens(home.binding.navMode0Text, PathLineActivity.class, "mode", 0);
        assertOpens(home.binding.navMode1, PathLineActivity.class, "mode", 1);
        assertOpens(home.binding.navMode2Text, PathLineActivity.class, "mode", 2);
        assertEquals(View.GONE, home.binding.adContainer.getVisibility());
    }

    @Test
    public void withoutAddressRefreshesAndReplaysOnce() {
        showHome();
        home.binding.busEntry.performClick();
        assertNull(next());
        fix("北京市东城区东长安街1号", "北京市", 0);
        assertEquals(1, next().getIntExtra("type", 0));
        EventBus.getDefault().post(new EventSetCitys());
        idle();
        // The held bus tap is replayed once on the fix; a later EventSetCitys finds nothing
        // pending and starts nothing.
        assertNull(next());
    }

    @Test
    public void favouritesListAndRouteToTheTappedOne() throws Exception {
        SharePreferenceUtils.put("favorite_list_0", "[{\"name\":\"故宫\",\"address\":\"景山前街4号\",\"city\":\"北京市\",\"latitude\":39.91,\"longitude\":116.39},"
                + "{\"name\":\"天坛\",\"address\":\"天坛路甲1号\",\"city\":\"北京市\",\"latitude\":39.88,\"longitude\":116.41}]");
        showHome();
        // Both JSON entries are expected in the adapter, and the empty view hidden.
        assertEquals(2, home.adapter.getItemCount());
        assertEquals(View.GONE, home.binding.emptyView.getVisibility());
        // A layout pass is needed for the RecyclerView to create child views; without it,
        // getChildAt returns null.
        layOut(activity.getWindow().getDecorView());
        home.binding.collectList.getChildAt(1).performClick();
        // Routing needs the current address, so before any fix the tap only shows this toast.
        assertEquals("正在获取定位信息，请稍后再试.", ShadowToast.getTextOfLatestToast());
        fix("北京市东城区东长安街1号", "北京市", 0);
        home.binding.collectList.getChildAt(1).performClick();
        PathLineActivity route = (PathLineActivity) follow(activity);
        // Child 1 is the second entry, 天坛; the route is expected to start from the fix's address
        // with mode 0.
        assertEquals("起点：北京市东城区东长安街1号\n终点：天坛\n方式：0", route.viewBinding.content.getText().toString());

        SharePreferenceUtils.put("favorite_list_0", "[]");
        reopen(activity);
        // An empty array, once the page reloads, is expected to show the empty view and hide the
        // list.
        assertEquals(View.VISIBLE, home.binding.emptyView.getVisibility());
        assertEquals(View.GONE, home.binding.collectLayout.getVisibility());
    }
}
