/*
 * startAc puts the measuring type into the intent under "type", and init reads it back to label
 * the content text. The title is always the same.
 */
package com.zalbedor.gz2003.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * Measuring: distance (type 0) or area (type 1).
 */
public class MeasureUse1Activity extends BaseActivity<ActivityPlainBinding> {

    public static void startAc(Activity activity, int type) {
        activity.startActivity(new Intent(activity, MeasureUse1Activity.class).putExtra("type", type));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("测量");
        // Only 0 selects the distance label, and a missing extra also defaults to 0. Type 1, or
        // any other number, gets the area label.
        viewBinding.content.setText(getIntent().getIntExtra("type", 0) == 0 ? "测距" : "测面积");
    }
}
