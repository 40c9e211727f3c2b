/*
 * Shows a nearby-parking line built from MyApplication's current location. All three
 * setDateMapNearTingChe methods run the same update, which rebuilds nearText and writes it to the
 * view only when one exists. initView copies the stored text into a newly created view. An update
 * made before the view exists, or after it is gone, therefore still appears the next time the view
 * is built.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;
import com.zalbedor.gz2003.entity.PoiBean;

/**
 * Nearby parking around the current location. MainActivity keeps it outside the pager and refreshes
 * it through setDateMapNearTingChe*, so the text is kept even while it has no view.
 */
public class Tab2Fragment extends BaseFragment<ActivityPlainBinding> {

    /**
     * Holds the last text built by showNearParking. It starts empty, so a view created before any
     * update shows no content.
     */
    public String nearText = "";

    /**
     * The type goes into the arguments bundle, which the fragment manager keeps across
     * re-creation; nothing here reads it back.
     */
    public static Tab2Fragment newInstance(int type) {
        Tab2Fragment fragment = new Tab2Fragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        binding.title.setText("附近停车");
        binding.content.setText(nearText);
    }

    public void setDateMapNearTingChe() {
        showNearParking();
    }

    public void setDateMapNearTingChe2() {
        showNearParking();
    }

    public void setDateMapNearTingChe3() {
        showNearParking();
    }

    private void showNearParking() {
        PoiBean location = MyApplication.getInstance().getMyLocation();
        // A null or empty address counts as no fix yet and shows the waiting text. Otherwise the
        // address is wrapped in the parking label.
        nearText = TextUtils.isEmpty(location.getAddress()) ? "正在获取定位信息" : "停车场 · " + location.getAddress() + "附近";
        // binding is null while the fragment has no view; only nearText changes then.
        if (binding != null) {
            binding.content.setText(nearText);
        }
    }
}
