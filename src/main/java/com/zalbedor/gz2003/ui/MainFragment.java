/*
 * Runs the home page. Tool tiles and route-mode buttons each call runAction with a code from 0 to
 * 7, and favourites are loaded from ListCacheConfig into a CollectAdapter list. runAction requests
 * location permission, and if the current address is known it opens the matching screen. Otherwise
 * it keeps the code in pendingAction and posts RefreshPositionEvent on EventBus. A later
 * EventSetCitys event, handled on the main thread, lets refresh replay the stored code once. The
 * favourites list is reloaded on every resume, which also switches between the list and the empty
 * view.
 */
package com.zalbedor.gz2003.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.m.a.d.PermissionConstants;
import b.m.a.d.PermissionHelper;
import b.m.a.d.ToastHelper;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.FragmentMainBinding;
import com.zalbedor.gz2003.entity.EventSetCitys;
import com.zalbedor.gz2003.entity.ListCacheConfig;
import com.zalbedor.gz2003.entity.PoiBean;
import com.zalbedor.gz2003.entity.RefreshPositionEvent;
import com.zalbedor.gz2003.ui.adapter.CollectAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home page with tool entries, route-mode buttons and the favourites list. Every location-based
 * entry goes through runAction with an action code.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> {

    /**
     * Only its emptiness is checked; no other code in this class reads its value.
     */
    public String replayState = "s";
    public CollectAdapter adapter;

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.fragment_main;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    public static MainFragment newInstance(){
        MainFragment mainFragment = new MainFragment();
        return mainFragment;
    }

    /**
     * Wires the clicks and does the first favourites load. onResume loads favourites again, and
     * that second call only updates the existing adapter.
     */
    @Override
    public void initData() {
        initToolClick();
        bindNavModeClicks();
        loadFavorites();
        // The search entry uses code 5, which opens the search screen with an empty query once a
        // location is known.
        binding.searchEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAction(5);
            }
        });
    }

    /**
     * measure0 sends 6 and measure1 sends 7, which open MeasureUse1Activity with mode 0 and 1.
     * Subway sends 3 and bus sends 4. The horizontal and north tiles open their screens directly,
     * with no permission check.
     */
    public final void initToolClick() {
        binding.measure0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAction(6);
            }
        });
        binding.measure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAction(7);
            }
        });
        binding.horizontalEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), HorizontalActivity.class));
            }
        });
        binding.northEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), NorthActivity.class));
            }
        });
        binding.subwayEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAction(3);
            }
        });
        binding.busEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAction(4);
            }
        });
    }

    /**
     * The first call creates the vertical layout manager and the adapter, and later calls only
     * pass the new list to setData. The empty view is then decided from adapter.getData(), so it
     * follows what the adapter holds.
     */
    public final void loadFavorites(){
        List<PoiBean> poiBeans = ListCacheConfig.getFavoriteList(0);
        if (adapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.collectList.setLayoutManager(layoutManager);
            adapter =  new CollectAdapter(requireActivity(), poiBeans, new CollectAdapter.OnCollectClickListener() {
                @Override
                public void onItemClick(PoiBean poiBean) {
                    // With an unknown address, a tap only asks for a position refresh and shows a
                    // toast. Unlike runAction, it stores no pending action, so the user has to tap
                    // again.
                    if (!isPermiss()){
                        return;
                    }
                    // The tapped favourite becomes the destination of a mode-0 route that starts
                    // from the current location.
                    PermissionHelper.request(requireActivity(),"导航",PermissionConstants.LOCATION,new PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {
                            if (TextUtils.isEmpty(MyApplication.getInstance().getMyLocation().getAddress())){
                                EventBus.getDefault().post(new RefreshPositionEvent());
                                ToastHelper.show(requireActivity(), "正在获取定位信息，请稍后再试.");
                            }else{
                                PathLineActivity.startAc(requireActivity(),MyApplication.getInstance().getMyLocation(),poiBean,0);
                            }
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            });
            binding.collectList.setAdapter(adapter);
        }else{
            adapter.setData(poiBeans);
        }
        showEmptyView(adapter.getData());
    }

    /**
     * A null or empty list shows the empty view and hides the list block, and any entries do the
     * opposite, so exactly one of the two is visible.
     */
    public final void showEmptyView(List<PoiBean> addressBeans){
        if (addressBeans == null || addressBeans.size() <= 0){
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.collectLayout.setVisibility(View.GONE);
        }else{
            binding.emptyView.setVisibility(View.GONE);
            binding.collectLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Each mode has an icon view and a text view that send the same code, 0, 1 or 2. runAction
     * passes that code to PathLineActivity as its mode.
     */
    public final void bindNavModeClicks(){
        binding.navMode0.setOnClickListener(this::onNavMode0Click);
        binding.navMode1.setOnClickListener(this::onNavMode1Click);
        binding.navMode1Text.setOnClickListener(this::onNavMode1TextClick);
        binding.navMode2.setOnClickListener(this::onNavMode2Click);
        binding.navMode2Text.setOnClickListener(this::onNavMode2TextClick);
        binding.navMode0Text.setOnClickListener(this::onNavMode0TextClick);
    }

    private void onNavMode0TextClick(View view) {
        runAction(0);
    }

    private void onNavMode2TextClick(View view) {
        runAction(2);
    }

    private void onNavMode2Click(View view) {
        runAction(2);
    }

    private void onNavMode1TextClick(View view) {
        runAction(1);
    }

    private void onNavMode1Click(View view) {
        runAction(1);
    }

    private void onNavMode0Click(View view) {
        runAction(0);
    }
    /**
     * Code to replay after a location refresh. It is 0 by default and set back to 0 whenever the
     * address is found.
     */
    public int pendingAction = 0;

    @Override
    public void onResume() {
        super.onResume();
        loadFavorites();
        // The banner is requested into adContainer again on every resume.
        adHelper.showBanner(binding.adContainer,requireActivity());
    }
    public boolean actionPending;
    /**
     * Codes 0 to 2 share one permission label, 3, 4 and 5 each have their own, and every other
     * code, including 6 and 7, gets the last label. When the address is known, any code clears the
     * pending state, but only codes 0 to 7 open a screen. actionPending is set before the
     * isPermiss() check, so even when no request is made, a later EventSetCitys can still replay
     * pendingAction.
     */
    public final void runAction(int action) {
        // actionPending marks a pending action. It is cleared only when an action actually launches.
        actionPending = true;
        if (isPermiss()) {
            String txt = "导航";
            if (action == 0 || action == 1 || action == 2){
                txt = "导航";
            }else if (action == 3){
                txt = "地铁";
            }else if (action == 4){
                txt = "公交";
            }else if (action == 5){
                txt = "搜索";
            }else {
                txt = "测量";
            }
            PermissionHelper.request(requireActivity(), txt, PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    // An empty address means there is no position yet. The code is stored, a
                    // refresh is requested, and nothing opens now. For example, tapping bus (4)
                    // before the first fix stores 4, and a later EventSetCitys makes refresh call
                    // runAction(4).
                    if (TextUtils.isEmpty(MyApplication.getInstance().getMyLocation().getAddress())){
                        // remember the action so it can be repeated once the location is known
                        pendingAction = action;
                        EventBus.getDefault().post(new RefreshPositionEvent());
                    }else{
                        actionPending = false;
                        pendingAction = 0;
                        if (action == 0 || action == 1 || action == 2) {
                            // Codes 0 to 2 open PathLineActivity from the current location with a
                            // null destination and the code as the mode.
                            PathLineActivity.startAc(requireActivity(),MyApplication.getInstance().getMyLocation(),null,action);
                        } else if (action == 3) {
                            SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
                        } else if (action == 4) {
                            SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
                        } else if (action == 5) {
                            SearchActivityMain2.startAc(requireActivity(), "");
                        } else if (action == 6) {
                            MeasureUse1Activity.startAc(requireActivity(), 0);
                        } else if (action == 7) {
                            MeasureUse1Activity.startAc(requireActivity(), 1);
                        }
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    /**
     * When this event arrives with an action pending, replay it with the stored code. The replay
     * runs at most once per fragment instance: replayState is set to null, after which replayState.isEmpty()
     * throws and the catch swallows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventSetCitys event) {
        try {
            // Both conditions must hold. If actionPending is false, no action is waiting and the
            // event is ignored.
            if (!replayState.isEmpty() && actionPending) {
                replayState = null;
                runAction(pendingAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
