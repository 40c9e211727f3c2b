/*
 * Builds the user's tab on the shared plain layout. newInstance makes a fragment with no
 * arguments, and initView fills only the title, leaving the content text as the layout has it.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * The user's own page.
 */
public class MineFragment extends BaseFragment<ActivityPlainBinding> {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void initView() {
        binding.title.setText("我的");
    }
}
