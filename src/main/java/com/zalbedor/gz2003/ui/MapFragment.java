/*
 * Gives the map tab the shared plain layout and sets its title and content texts once in initView.
 * newInstance builds a fragment with no arguments, and the class keeps no state.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * Map page. The map renderer is not rebuilt here: its area is a plain placeholder.
 */
public class MapFragment extends BaseFragment<ActivityPlainBinding> {

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        binding.title.setText("地图");
        binding.content.setText("地图区域");
    }
}
