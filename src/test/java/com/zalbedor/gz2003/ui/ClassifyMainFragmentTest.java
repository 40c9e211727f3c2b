/*
 * Drives the category page of MainActivity under Robolectric, with location permission granted
 * before the activity starts. Each test supplies a known place, or none, and expects the location
 * label, the live weather panel, the tab panels and the keyword searches to follow it. Keyword
 * taps and the POI end point are read back as the next intent the activity started, so each check
 * consumes one intent from Robolectric's queue. Several tests tap a keyword before any address
 * exists and expect the search to start only once a fix arrives.
 */
package com.zalbedor.gz2003.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import b.m.a.d.PermissionConstants;

import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.zalbedor.gz2003.AppTest;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.entity.PoiBean;

import org.junit.Before;
import org.junit.Test;

public class ClassifyMainFragmentTest extends AppTest {
    private MainActivity activity;
    private ClassifyMainFragment category;

    @Before
    public void startApp() {
        grant(PermissionConstants.LOCATION);
        activity = start(MainActivity.class);
    }

    private void showCategory() {
        activity.viewBinding.tabCategory.performClick();
        idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // the position by default, and tabCategory selects page 3 (see MainActivityTest). So the
        // fragment can only be found after the click and idle().
        category = (ClassifyMainFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, so two calls in a row see two
        // different starts; null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void knownCityShowsWeatherTabsAndKeywordSearch() throws Exception {
        locate("北京市东城区东长安街1号", "北京市");
        showCategory();
        assertEquals("当前位置：北京市", category.binding.locationText.getText().toString());
        assertEquals(View.VISIBLE, category.binding.weatherPanel.getVisibility());
        assertEquals("气温：18°", category.binding.temperatureText.getText().toString());
        assertEquals("湿度：35%", category.binding.humidityText.getText().toString());
        // Weather, wind direction and wind power are expected joined by five spaces each.
        assertEquals("晴     北风     3级", category.binding.weatherText.getText().toString());

        category.binding.tabButton4.performClick();
        assertEquals(View.VISIBLE, category.binding.tabPanel4.getVisibility());
        // Tab buttons switch panels exclusively: showing panel 4 must hide panel 0.
        assertEquals(View.GONE, category.binding.tabPanel0.getVisibility());
        category.binding.keyword41.performClick();
        assertEquals("停车场", next().getStringExtra("text"));
        category.binding.keyword1.performClick();
        assertEquals("中餐厅", next().getStringExtra("text"));

        category.setPoiEnd(new PoiBean("故宫", "景山前街4号", "北京市", 39.91, 116.39));
        PoiSearchDetailsActivity details = (PoiSearchDetailsActivity) follow(activity);
        // The POI end point is expected to open PoiSearchDetailsActivity showing name and address
        // on two lines.
        assertEquals("故宫\n景山前街4号", details.viewBinding.content.getText().toString());
    }

    @Test
    public void weatherPanelHidesForUnknownCityAndEmptyAnswer() {
        locate("拉萨市城关区北京中路1号", "拉萨市");
        showCategory();
        assertEquals(View.GONE, category.binding.weatherPanel.getVisibility());
        // 1000 is AMap's success code, so even a successful answer that is null, or one without
        // live weather, must leave the panel hidden.
        category.onWeatherLiveSearched(null, 1000);
        assertEquals(View.GONE, category.binding.weatherPanel.getVisibility());
        category.onWeatherLiveSearched(new LocalWeatherLiveResult(null), 1000);
        assertEquals(View.GONE, category.binding.weatherPanel.getVisibility());
    }

    @Test
    public void keywordWithoutAddressRefreshesThenSearchesAndShowsTheCity() {
        showCategory();
        assertEquals(View.GONE, category.binding.weatherPanel.getVisibility());
        category.binding.keyword58.performClick();
        // With no address yet the tap starts nothing. The fix that follows is expected to replay
        // the held keyword and, in the same step, fill the label and show the weather.
        assertNull(next());
        fix("上海市黄浦区中山东一路1号", "上海市", 0);
        assertEquals("医院", next().getStringExtra("text"));
        assertEquals("当前位置：上海市", category.binding.locationText.getText().toString());
        assertEquals(View.VISIBLE, category.binding.weatherPanel.getVisibility());
    }

    @Test
    public void keywordWaitsForAddressWhenOnlyTheCityIsKnownAtLoad() {
        locate("", "北京市");
        showCategory();
        category.binding.keyword58.performClick();
        // Only the city is known and the address is empty, so the keyword still waits: a city
        // alone is not enough to search.
        assertNull(next());
        fix("北京市东城区东长安街1号", "北京市", 0);
        assertEquals("医院", next().getStringExtra("text"));
    }

    @Test
    public void labelTapBeforeLocationAsksForIt() {
        showCategory();
        fix("广州市越秀区府前路1号", "广州市", 0);
        // A fix alone is not expected to fill the application's location; only the label tap,
        // after idle(), asks for it and stores 广州市.
        assertNull(MyApplication.getInstance().getMyLocation().getCity());
        category.binding.locationText.performClick();
        idle();
        assertEquals("广州市", MyApplication.getInstance().getMyLocation().getCity());
    }
}
