/*
 * Checks the history page hosted on its own: the search history list, the tool entries, and the
 * gate that sends feature taps to login, to a pay dialog, or on to the screen. The gate state
 * lives in shared preferences (USER_ID, FEATURE_BEIDOU, TRIAL_NUMBERS, IS_VIP_USER, IS_FREE_USER,
 * IS_NEED_PAY). The count of used trials is kept in IS_FIRST_NAVIGATION_ADD, which the tests read
 * back. Each check taps one entry and names the screen it opened, or null.
 */
package com.zalbedor.gz2003.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import b.m.a.d.PermissionConstants;
import base.main.app.dialog.PayDialog;
import base.main.app.util.HistoryStore;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.AppTest;
import com.zalbedor.gz2003.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TabHistoryFragmentTest extends AppTest {
    private TabHistoryFragment page;

    @Before
    public void hostPage() {
        grant(PermissionConstants.LOCATION);
        page = host(new TabHistoryFragment());
    }

    /** The screen the entry opened, started as the system would, or null. */
    private String opened(View entry) throws Exception {
        entry.performClick();
        // peekNextStartedActivity does not consume the intent, so follow can still use it; without
        // a start, null is returned rather than following an older intent.
        boolean started = shadowOf(page.requireActivity()).peekNextStartedActivity() != null;
        return started ? follow(page.requireActivity()).getClass().getSimpleName() : null;
    }

    @Test
    public void historyListsSavedSearchesOpensOneAndClears() throws Exception {
        for (String text : new String[]{"火锅", "故宫"}) {
            // Opening the search screen with text is expected to save that text to history; 故宫 is
            // saved last.
            start(SearchActivityMain2.class, new Intent(app, SearchActivityMain2.class).putExtra("text", text));
        }
        reopen(page.requireActivity());
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.binding.historyRecy.getVisibility());
        layOut(page.requireActivity().getWindow().getDecorView());
        page.binding.historyRecy.getChildAt(0).performClick();
        // Child 0 is 故宫, the later search, so the newest entry is expected first.
        assertEquals("故宫", shadowOf(page.requireActivity()).getNextStartedActivity().getStringExtra("text"));
        // Detaching destroys the view and attaching recreates it; the same adapter instance must
        // be put back on the new RecyclerView.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        assertSame(page.adapter, page.binding.historyRecy.getAdapter());

        page.binding.clearRecord.performClick();
        idle();
        ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("PublicDialog"))
                .requireView().findViewById(R.id.confirm).performClick();
        // Clearing asks first; the dialog sits on the child fragment manager, and only its confirm
        // empties HistoryStore.
        assertTrue(HistoryStore.load().isEmpty());
        assertEquals(View.VISIBLE, page.binding.emptyPlaceholder.getVisibility());
        assertEquals(View.GONE, page.binding.historyRecy.getVisibility());
        assertEquals("MoonWebActivity", opened(page.binding.moreHistory));
    }

    @Test
    public void toolsOpenTheirScreens() throws Exception {
        assertEquals("MeasureUse1Activity", opened(page.binding.meashelight));
        assertEquals("MeasureUse1Activity", opened(page.binding.meashespeed));
        assertEquals("HorizontalActivity", opened(page.binding.hori19ntal));
        assertEquals("NorthActivity", opened(page.binding.needle));
        page.binding.subwaySite.performClick();
        SubwayBusWebViewActivity subway = (SubwayBusWebViewActivity) follow(page.requireActivity());
        assertEquals("地铁", subway.viewBinding.title.getText().toString());
        // No place was given in this class, so the subway screen shows no city here, unlike the
        // home page with a known city.
        assertEquals("", subway.viewBinding.content.getText().toString());
        assertEquals("SubwayBusWebViewActivity", opened(page.binding.busSite));
    }

    @Test
    public void gateSendsToLoginOrPayUntilUnlocked() throws Exception {
        page.binding.gps.performClick();
        // With no USER_ID, a gated entry is expected to go to login.
        assertEquals("登录", ((LoginDH19Activity) follow(page.requireActivity())).viewBinding.title.getText().toString());
        SharePreferenceUtils.put("USER_ID", "u1");
        assertEquals(null, opened(page.binding.weixin));
        // Logged in but unpaid, weixin opens nothing and shows the PayDialog, which here takes no
        // payment; no trial is counted.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertEquals(0, (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
        SharePreferenceUtils.put("FEATURE_BEIDOU", true);
        // FEATURE_BEIDOU unlocks gps without spending a trial, so the count stays 0.
        assertEquals("RadNsActivity", opened(page.binding.gps));
        assertEquals(0, (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
    }

    @Test
    public void trialCountsSharedOpensThenBlocks() throws Exception {
        SharePreferenceUtils.put("TRIAL_NUMBERS", 2);
        assertEquals("RadNsActivity", opened(page.binding.gps));
        assertEquals("WeiXingInfoActivity", opened(page.binding.weixin));
        assertEquals(2, (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
        assertEquals("LoginDH19Activity", opened(page.binding.gps));
        // TRIAL_NUMBERS 2 is shared by gps and weixin: both opens count, reaching 2, and the third
        // tap goes to login without counting.
        assertEquals(2, (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
    }

    @Test
    public void membersPassAndVipFirstOpenUsesATrial() throws Exception {
        SharePreferenceUtils.put("IS_VIP_USER", true);
        assertEquals("RadNsActivity", opened(page.binding.gps));
        assertEquals("LoginDH19Activity", opened(page.binding.gps));
        SharePreferenceUtils.put("IS_FREE_USER", false);
        SharePreferenceUtils.put("IS_NEED_PAY", false);
        assertEquals("WeiXingInfoActivity", opened(page.binding.weixin));
        // A VIP's first gps open is expected to count one trial and the second to go to login.
        // Once IS_FREE_USER and IS_NEED_PAY are false, weixin opens without counting, so the count
        // ends at 1.
        assertEquals(1, (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
    }
}
