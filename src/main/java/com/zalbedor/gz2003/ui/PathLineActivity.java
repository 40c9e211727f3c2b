/*
 * startAc packs the start place, the end place and an int mode into the intent. init reads them
 * back under the same keys and prints them as three lines.
 */
package com.zalbedor.gz2003.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;
import com.zalbedor.gz2003.entity.PoiBean;

/**
 * A route from start to end (none chosen yet when null) in route mode 0, 1 or 2.
 */
public class PathLineActivity extends BaseActivity<ActivityPlainBinding> {

    /**
     * Both places are read back with getSerializableExtra and cast to PoiBean, so the keys here
     * and in init must match.
     */
    public static void startAc(Activity activity, PoiBean start, PoiBean end, int mode) {
        activity.startActivity(new Intent(activity, PathLineActivity.class)
                .putExtra("start", start).putExtra("end", end).putExtra("mode", mode));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("路线规划");
        PoiBean start = (PoiBean) getIntent().getSerializableExtra("start");
        PoiBean end = (PoiBean) getIntent().getSerializableExtra("end");
        // The start is shown by its address and the end by its name. A null end shows the "not
        // selected" label, and the mode appears as its raw number, defaulting to 0 when absent.
        viewBinding.content.setText("起点：" + start.getAddress() + "\n终点：" + (end == null ? "未选择" : end.getName())
                + "\n方式：" + getIntent().getIntExtra("mode", 0));
    }
}
