/*
 * startMe opens this screen with no extras. init sets only the title of the shared plain layout.
 */
package com.zalbedor.gz2003.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * More tools.
 */
public class MoonWebActivity extends BaseActivity<ActivityPlainBinding> {

    public static void startMe(Activity activity) {
        activity.startActivity(new Intent(activity, MoonWebActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("更多");
    }
}
