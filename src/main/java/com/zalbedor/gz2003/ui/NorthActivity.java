/*
 * Puts the compass tool's title on the shared plain layout; the screen keeps no state.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * The compass tool's screen.
 */
public class NorthActivity extends BaseActivity<ActivityPlainBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("指南针");
    }
}
