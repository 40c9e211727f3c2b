/*
 * Sets only the street view tab's title on the shared plain layout. It has no factory method, so
 * callers construct it directly.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * Street view page, shown while CacheUtils.isNeedPay().
 */
public class StreetFragment extends BaseFragment<ActivityPlainBinding> {

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        binding.title.setText("街景");
    }
}
