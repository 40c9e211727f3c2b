/*
 * startAc passes the search text under "text". init shows it as the content and, when it is not
 * empty, stores it at the front of the history list kept by HistoryStore, which persists between
 * screens.
 */
package com.zalbedor.gz2003.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import base.main.app.util.HistoryStore;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

import java.util.List;

/**
 * Search screen: shows the text it was handed and puts it first in the search history.
 */
public class SearchActivityMain2 extends BaseActivity<ActivityPlainBinding> {

    public static void startAc(Activity activity, String text) {
        activity.startActivity(new Intent(activity, SearchActivityMain2.class).putExtra("text", text));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("搜索");
        String text = getIntent().getStringExtra("text");
        viewBinding.content.setText(text);
        // Null or empty text leaves the history unchanged.
        if (!TextUtils.isEmpty(text)) {
            List<String> history = HistoryStore.load();
            // Removing before inserting keeps each text only once. With history [b, a, c] and text
            // "a", the saved list becomes [a, b, c].
            history.remove(text);
            history.add(0, text);
            HistoryStore.save(history);
        }
    }
}
