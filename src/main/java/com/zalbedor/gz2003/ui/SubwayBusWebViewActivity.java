/*
 * startIntent passes a numeric line type. init uses it to pick the title and shows the city of
 * MyApplication's current location.
 */
package com.zalbedor.gz2003.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.MyApplication;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

/**
 * Subway (type 2) or bus (type 1) lines of the current city.
 */
public class SubwayBusWebViewActivity extends BaseActivity<ActivityPlainBinding> {

    public static void startIntent(Activity activity, int type) {
        activity.startActivity(new Intent(activity, SubwayBusWebViewActivity.class).putExtra("type", type));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        int type = getIntent().getIntExtra("type", 0);
        // Only 2 selects the subway title. Type 1, a missing extra (0) or any other number all
        // give the bus title.
        viewBinding.title.setText(type == 2 ? "地铁" : "公交");
        String city = MyApplication.getInstance().getMyLocation().getCity();
        // A null city leaves the content blank instead of showing the label followed by "null".
        viewBinding.content.setText(city == null ? "" : "城市：" + city);
    }
}
