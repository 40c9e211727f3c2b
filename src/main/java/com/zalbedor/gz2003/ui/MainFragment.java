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
 * entry goes through setAw with an action code.
 */
public class MainFragment extends BaseFragment<FragmentMainBinding> {

    public String awk = "s";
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

    @Override
    public void initData() {
        initToolClick();
        tabClick();
        getDateCC2();
        binding.searchEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAw(5);
            }
        });
    }

    public final void initToolClick() {
        binding.measure0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAw(6);
            }
        });
        binding.measure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAw(7);
            }
        });
        binding.horizontalEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), Hori19ntalActivity.class));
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
                setAw(3);
            }
        });
        binding.busEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAw(4);
            }
        });
    }

    /**
     * Loads the favourites stored under key 0. The layout manager and adapter are built only once.
     * Later calls, including each onResume, just replace the data, so changes made elsewhere show
     * on return.
     */
    public final void getDateCC2(){
        List<PoiBean> poiBeans = ListCacheConfig.getFavoriteList(0);
        if (adapter == null){
            LinearLayoutManager flowLayoutManager = new LinearLayoutManager(requireActivity());
            flowLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.collectList.setLayoutManager(flowLayoutManager);
            adapter =  new CollectAdapter(requireActivity(), poiBeans, new CollectAdapter.OnCollectClickListener() {
                @Override
                public void onItemClick(PoiBean poiBean) {
                    // With an unknown address, a tap only asks for a position refresh and shows a
                    // toast. Unlike setAw, it stores no pending action, so the user has to tap
                    // again.
                    if (!isPermiss()){
                        return;
                    }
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
        isEmpty(adapter.getData());
    }

    /**
     * A null or empty list shows the empty view and hides the list block.
     */
    public final void isEmpty(List<PoiBean> addressBeans){
        if (addressBeans == null || addressBeans.size() <= 0){
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.collectLayout.setVisibility(View.GONE);
        }else{
            binding.emptyView.setVisibility(View.GONE);
            binding.collectLayout.setVisibility(View.VISIBLE);
        }
    }
    public final void tabClick(){
        // The icon and text of each route mode share one code: 0, 1 or 2.
        binding.navMode0.setOnClickListener(this::onTab1Click);
        binding.navMode1.setOnClickListener(this::onTab2Click);
        binding.navMode1Text.setOnClickListener(this::onTab3Click);
        binding.navMode2.setOnClickListener(this::onTab4Click);
        binding.navMode2Text.setOnClickListener(this::onTab5Click);
        binding.navMode0Text.setOnClickListener(this::onTab6Click);
    }

    private void onTab6Click(View view) {
        setAw(0);
    }

    private void onTab5Click(View view) {
        setAw(2);
    }

    private void onTab4Click(View view) {
        setAw(2);
    }

    private void onTab3Click(View view) {
        setAw(1);
    }

    private void onTab2Click(View view) {
        setAw(1);
    }

    private void onTab1Click(View view) {
        setAw(0);
    }
    public int setAW = 0;

    @Override
    public void onResume() {
        super.onResume();
        getDateCC2();
        adHelper.showBanner(binding.adContainer,requireActivity());
    }
    public boolean awk2;
    /**
     * Action codes: 0–2 are route modes passed to PathLineActivity, 3 is subway, 4 bus, 5 search,
     * and 6 and 7 the two measuring screens. The label only names the purpose in the permission
     * prompt; any code above 5 gets the measuring label.
     */
    public final void setAw(int setAW) {
        // awk2 marks a pending action. It is cleared only when an action actually launches.
        awk2 = true;
        if (isPermiss()) {
            String txt = "导航";
            if (setAW == 0 || setAW == 1 || setAW == 2){
                txt = "导航";
            }else if (setAW == 3){
                txt = "地铁";
            }else if (setAW == 4){
                txt = "公交";
            }else if (setAW == 5){
                txt = "搜索";
            }else {
                txt = "测量";
            }
            PermissionHelper.request(requireActivity(), txt, PermissionConstants.LOCATION, new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    if (TextUtils.isEmpty(MyApplication.getInstance().getMyLocation().getAddress())){
                        // remember the action so it can be repeated once the location is known
                        MainFragment.this.setAW = setAW;
                        EventBus.getDefault().post(new RefreshPositionEvent());
                    }else{
                        awk2 = false;
                        // Clearing the stored code keeps a later position event from replaying an
                        // action that already ran.
                        MainFragment.this.setAW = 0;
                        if (setAW == 0 || setAW == 1 || setAW == 2) {
                            PathLineActivity.startAc(requireActivity(),MyApplication.getInstance().getMyLocation(),null,setAW);
                        } else if (setAW == 3) {
                            SubwayBusWebViewActivity.startIntent(requireActivity(), 2);
                        } else if (setAW == 4) {
                            SubwayBusWebViewActivity.startIntent(requireActivity(), 1);
                        } else if (setAW == 5) {
                            SearchActivityMain2.startAc(requireActivity(), "");
                        } else if (setAW == 6) {
                            MeasureUse1Activity.startAc(requireActivity(), 0);
                        } else if (setAW == 7) {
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
     * runs at most once per fragment instance: awk is set to null, after which awk.isEmpty()
     * throws and the catch swallows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventSetCitys event) {
        try {
            if (!awk.isEmpty() && awk2) {
                awk = null;
                setAw(setAW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
