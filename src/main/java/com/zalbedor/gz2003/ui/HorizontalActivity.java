/*
 * Sets the title text of the shared plain layout's binding to the level tool's name; nothing else
 * is stored or changed.
 */
package com.zalbedor.gz2003.ui;

import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * The level tool's screen.
 */
public class HorizontalActivity extends BaseActivity<ActivityPlainBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("水平仪");
    }
}
