/*
 * Shows a tabbed page of keyword buttons, a location label and a live weather panel, and starts a
 * keyword search once a location address exists. A keyword click goes through search and then
 * requestSearch. requestSearch asks for location permission and opens the search screen only when
 * the app-wide location has an address; otherwise it marks the search pending and posts a
 * RefreshPositionEvent. The EventSetCitys subscriber refresh then fills in the city, fetches
 * weather and retries the pending search once, guarded by searchPending and locationState. Weather
 * results come back asynchronously to onWeatherLiveSearched, which fills or hides the panel, while
 * tab buttons only change tabIndex and redraw the panels.
 */
package com.zalbedor.gz2003.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import base.module.app.common.poi.PoiSearchHelper;
import b.m.a.d.PermissionConstants;
import b.m.a.d.PermissionHelper;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.FragmentClassfragmentBinding;
import com.zalbedor.gz2003.entity.EventSetCitys;
import com.zalbedor.gz2003.entity.PoiBean;
import com.zalbedor.gz2003.entity.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the POI-end callback to open a details screen and the weather listener to receive
 * lookup results; the view binding and adHelper come from the base class.
 */
public class ClassifyMainFragment extends BaseFragment<FragmentClassfragmentBinding> implements PoiSearchHelper.PoiEndCallback, WeatherSearch.OnWeatherSearchListener {
    /**
     * Selected tab, 0 to 6 when set by the tab buttons; starts at 0.
     */
    public int tabIndex;
    // Stays non-null until refresh has retried a waiting search once
    public String locationState = "s";
    /**
     * City read from the app-wide location; it is shown in locationText and used as the weather
     * query.
     */
    public String cityName;
    /**
     * Last successful live weather result; failed lookups leave it unchanged, and onDestroy clears
     * it.
     */
    public LocalWeatherLive liveWeather;
    /**
     * Rebuilt on every fetchWeather call.
     */
    public WeatherSearchQuery weatherSearchQuery;
    /**
     * Rebuilt on every fetchWeather call, with this fragment registered as its listener.
     */
    public WeatherSearch weatherSearch;
    /**
     * Last non-empty keyword passed to search; it is never cleared, so a retried search reuses it.
     */
    public String searchText;
    // Set while a search waits for the location to become available
    public boolean searchPending;
    /**
     * Tab remembered when a search had to wait for an address; refresh passes it back to
     * requestSearch, and a search that finds an address resets it to 0.
     */
    public int pendingTab = 0;

    public static ClassifyMainFragment newInstance() {
        // Builds an instance with no arguments, so every field starts at the default shown above.
        return new ClassifyMainFragment();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout that supplies the tab buttons and panels, keyword views, location label, weather
        // panel and banner container used through the binding.
        return R.layout.fragment_classfragment;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Wires the keyword views first, then gives each of the seven tab buttons a listener that
     * stores its own index and redraws.
     */
    public final void bindTabClicks() {
        bindSearchButtons();
        ((FragmentClassfragmentBinding) binding).tabButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking tabButton0 sets tabIndex to 0 and redraws, so tabPanel0 becomes the
                // only visible panel; the other six buttons follow the same pattern with their own
                // index.
                tabIndex = 0;
                updateTabVisibility();
            }
        });
        ((FragmentClassfragmentBinding) binding).tabButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 1;
                updateTabVisibility();
            }
        });
        ((FragmentClassfragmentBinding) binding).tabButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 2;
                updateTabVisibility();
            }
        });
        ((FragmentClassfragmentBinding) binding).tabButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 3;
                updateTabVisibility();
            }
        });
        ((FragmentClassfragmentBinding) binding).tabButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 4;
                updateTabVisibility();
            }
        });
        ((FragmentClassfragmentBinding) binding).tabButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 5;
                updateTabVisibility();
            }
        });
        ((FragmentClassfragmentBinding) binding).tabButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabIndex = 6;
                updateTabVisibility();
            }
        });
    }

    // Each keyword view searches for its own text
    public final void bindSearchButtons() {
        ((FragmentClassfragmentBinding) binding).keyword66.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword66.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword63.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword63.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword64.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword64.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword65.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword65.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword62.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword62.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword35.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword35.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword57.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword57.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword24.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword24.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword31.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword31.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword42.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword42.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword37.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword37.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword61.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword61.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword25.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword25.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword33.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword33.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword50.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword50.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword26.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword26.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword21.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword21.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword36.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword36.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword15.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword15.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword10.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword10.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword12.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword12.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword59.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword59.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword4.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword4.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword27.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword27.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword3.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword3.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword34.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword34.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword51.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword51.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword44.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword44.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword39.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword39.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword22.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword22.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword56.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword56.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword7.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword7.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword54.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword54.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword8.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword8.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword9.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword9.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword32.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword32.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword49.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword49.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword60.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword60.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword41.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword41.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword45.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword45.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword19.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword19.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword40.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword40.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword20.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword20.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword13.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword13.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword5.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword5.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword47.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword47.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword48.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword48.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword1.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword1.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword29.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword29.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword11.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword11.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword43.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword43.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword17.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword17.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword38.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword38.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword28.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword28.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword16.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword16.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword6.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword6.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword18.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword18.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword23.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword23.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword52.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword52.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword46.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword46.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword53.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword53.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword58.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword58.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword14.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword14.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword2.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword2.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword30.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword30.getText().toString()));
        ((FragmentClassfragmentBinding) binding).keyword55.setOnClickListener(view -> search(((FragmentClassfragmentBinding) binding).keyword55.getText().toString()));
    }

    // Shows the panel of the selected tab and highlights its button
    public final void updateTabVisibility() {
        // For tabIndex 0–6 exactly one panel is visible and its button gets "#EFE7DD" while the
        // rest get "#FAFAFC". Any other value hides all seven panels and leaves every button
        // unselected.
        ((FragmentClassfragmentBinding) binding).tabPanel0.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton0.setBackgroundColor(tabIndex == 0 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
        ((FragmentClassfragmentBinding) binding).tabPanel1.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton1.setBackgroundColor(tabIndex == 1 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
        ((FragmentClassfragmentBinding) binding).tabPanel2.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton2.setBackgroundColor(tabIndex == 2 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
        ((FragmentClassfragmentBinding) binding).tabPanel3.setVisibility(tabIndex == 3 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton3.setBackgroundColor(tabIndex == 3 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
        ((FragmentClassfragmentBinding) binding).tabPanel4.setVisibility(tabIndex == 4 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton4.setBackgroundColor(tabIndex == 4 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
        ((FragmentClassfragmentBinding) binding).tabPanel5.setVisibility(tabIndex == 5 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton5.setBackgroundColor(tabIndex == 5 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
        ((FragmentClassfragmentBinding) binding).tabPanel6.setVisibility(tabIndex == 6 ? View.VISIBLE : View.GONE);
        ((FragmentClassfragmentBinding) binding).tabButton6.setBackgroundColor(tabIndex == 6 ? Color.parseColor("#EFE7DD") : Color.parseColor("#FAFAFC"));
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a keyword view with no text does nothing
     * and searchText keeps its previous value. Keyword searches always pass tab 0.
     */
    public final void search(String text) {
        if (!TextUtils.isEmpty(text)) {
            searchText = text;
            requestSearch(0);
        }
    }

    /**
     * The flag is raised before the permission check, so if isPermiss returns false or permission
     * is denied it stays true, and a later refresh can still retry the search.
     */
    public final void requestSearch(final int tab) {
        searchPending = true;
        if (isPermiss()) {
            // The "搜索" label and the LOCATION group are handed to the helper; the search continues
            // only from onGranted.
            PermissionHelper.request(requireActivity(), "搜索", PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    // A non-empty address means the location is usable, so the pending state is
                    // cleared and the search screen opens. Example: with an address set and
                    // searchText "x", pendingTab returns to 0 and SearchActivityMain2 starts with
                    // "x".
                    if (!TextUtils.isEmpty(MyApplication.getInstance().getMyLocation().getAddress())) {
                        searchPending = false;
                        pendingTab = 0;
                        // searchText is set only by search, which rejects empty text, so within
                        // this class this branch is the one taken; both paths return.
                        if (!TextUtils.isEmpty(searchText)) {
                            SearchActivityMain2.startAc(requireActivity(), searchText);
                            return;
                        }
                        return;
                    }
                    // No location yet: remember the tab and ask for a position refresh
                    pendingTab = tab;
                    // searchPending stays true on this path, which is what lets refresh pick this
                    // search up again.
                    EventBus.getDefault().post(new RefreshPositionEvent());
                }

                // Left empty, so a denial keeps searchPending true and shows nothing to the user.
                @Override
                public void onDenied() {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached live result together with the fragment.
        liveWeather = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again each time the fragment comes back
        // into view.
        adHelper.showBanner(((FragmentClassfragmentBinding) binding).container, requireActivity());
    }

    /**
     * On success with live data the panel is shown and three text lines are filled; any other
     * outcome hides the panel.
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int errorCode) {
        // 1000 is the AMap success code
        if (errorCode == 1000) {
            // A success code that carries no live data still hides the panel, and liveWeather
            // keeps its earlier value.
            if (weatherLiveResult == null || weatherLiveResult.getLiveResult() == null) {
                showWeatherPanel(false);
                return;
            }
            liveWeather = weatherLiveResult.getLiveResult();
            // The panel is made visible before its texts are written. Example: temperature "25"
            // and humidity "60" produce "气温：25°" and "湿度：60%"; the third line joins weather, wind
            // direction plus "风" and wind power plus "级", separated by five spaces.
            showWeatherPanel(true);
            ((FragmentClassfragmentBinding) binding).temperatureText.setText("气温：" + liveWeather.getTemperature() + "°");
            ((FragmentClassfragmentBinding) binding).humidityText.setText("湿度：" + liveWeather.getHumidity() + "%");
            ((FragmentClassfragmentBinding) binding).weatherText.setText(liveWeather.getWeather() + "     " + liveWeather.getWindDirection() + "风     " + liveWeather.getWindPower() + "级");
            return;
        }
        // Reached for every error code other than 1000.
        showWeatherPanel(false);
    }

    /**
     * Required by the listener interface; forecast results are ignored.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int errorCode) {
    }

    /**
     * Needs cityName set first; initData and refresh both assign it just before calling.
     */
    public final void fetchWeather() {
        try {
            // A fresh query and search object are built on every call, so initData and refresh
            // each start their own lookup.
            weatherSearchQuery = new WeatherSearchQuery(cityName, 1);
            weatherSearch = new WeatherSearch(requireActivity());
            weatherSearch.setOnWeatherSearchListener(this);
            weatherSearch.setQuery(weatherSearchQuery);
            // Returns at once; the result reaches onWeatherLiveSearched later.
            weatherSearch.searchWeatherAsyn();
        } catch (Exception e) {
            // Any exception during setup is printed, and the panel is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden panel takes up no space in the layout.
     */
    public final void showWeatherPanel(boolean show) {
        ((FragmentClassfragmentBinding) binding).weatherPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Delivered on the main thread, so the binding can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventSetCitys send) {
        try {
            // Acts only while a search is waiting and refresh has not retried one yet. Once
            // locationState is null, isEmpty throws a NullPointerException that the catch below
            // absorbs, so this block runs at most once per fragment instance.
            if (!locationState.isEmpty() && searchPending) {
                // Read from the same app-wide location that requestSearch checks for an address.
                cityName = MyApplication.getInstance().getMyLocation().getCity();
                ((FragmentClassfragmentBinding) binding).locationText.setText("当前位置：" + cityName);
                ((FragmentClassfragmentBinding) binding).locationText.setTextColor(Color.parseColor("#1F1D1C"));
                // Runs after cityName is assigned, so the query uses the new city.
                fetchWeather();
                // Cleared before the retry, so any later EventSetCitys is ignored, including one
                // that follows the retry's own RefreshPositionEvent.
                locationState = null;
                // Second attempt with the stored tab; if the address is still empty it stores the
                // tab and posts a refresh again, but refresh will not act on it.
                requestSearch(pendingTab);
            }
        } catch (Exception e) {
            // Also absorbs failures from the location or binding lookups above, leaving the
            // fragment in the state it had reached.
            e.printStackTrace();
        }
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        // Reached through PoiSearchHelper.PoiEndCallback; opens the details screen for the given
        // bean.
        PoiSearchDetailsActivity.startAc(requireActivity(), poiBean);
    }

    /**
     * Binds all click handlers and shows the city if it is already known. updateTabVisibility is
     * not called here, so panel visibility and button colours come from the layout until a tab is
     * clicked.
     */
    @Override
    public void initData() {
        bindTabClicks();
        ((FragmentClassfragmentBinding) binding).locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts only when the label reads exactly "获得定位权限"; once it shows "当前位置：" and a
                // city, clicks do nothing.
                if (((FragmentClassfragmentBinding) binding).locationText.getText().toString().equals("获得定位权限")) {
                    // The same event that requestSearch posts when no address is known.
                    EventBus.getDefault().post(new RefreshPositionEvent());
                }
            }
        });
        // When the city is known at load it is shown at once; locationState stays set, so a search
        // that waits for an address is still retried by refresh. Otherwise the weather panel stays
        // hidden until refresh fills in the city, which only happens while a search is pending.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getMyLocation().getCity())) {
            // Example: with city "X" the label becomes "当前位置：X" in dark text, and the weather
            // lookup starts.
            cityName = MyApplication.getInstance().getMyLocation().getCity();
            ((FragmentClassfragmentBinding) binding).locationText.setText("当前位置：" + cityName);
            ((FragmentClassfragmentBinding) binding).locationText.setTextColor(Color.parseColor("#1F1D1C"));
            fetchWeather();
            // Skips hiding the panel, because onWeatherLiveSearched decides its visibility once
            // the lookup returns.
            return;
        }
        // With no city the panel is hidden, and locationText keeps the text it already had.
        showWeatherPanel(false);
    }
}
