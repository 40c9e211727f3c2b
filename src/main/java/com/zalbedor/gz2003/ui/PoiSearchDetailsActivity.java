/*
 * startAc carries one PoiBean under the "poi" key, and init reads it back to show it.
 */
package com.zalbedor.gz2003.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;
import com.zalbedor.gz2003.entity.PoiBean;

/**
 * Details of a place found by a search.
 */
public class PoiSearchDetailsActivity extends BaseActivity<ActivityPlainBinding> {

    public static void startAc(Activity activity, PoiBean poiBean) {
        activity.startActivity(new Intent(activity, PoiSearchDetailsActivity.class).putExtra("poi", poiBean));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("地点详情");
        // The key must match the one startAc writes. The place's name and address then go on two
        // lines of the content text.
        PoiBean poiBean = (PoiBean) getIntent().getSerializableExtra("poi");
        viewBinding.content.setText(poiBean.getName() + "\n" + poiBean.getAddress());
    }
}
