/*
 * Puts the satellite tool's title on the shared plain layout; any gating happens in the caller
 * before this screen is opened.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * The satellite tool's screen, reached through the feature gate.
 */
public class WeiXingInfoActivity extends BaseActivity<ActivityPlainBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("卫星");
    }
}
