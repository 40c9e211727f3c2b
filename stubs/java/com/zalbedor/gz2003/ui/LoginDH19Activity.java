// Stand-in for the sign-in service (sign-in is not rebuilt here): the screen opens, and signs nobody in.
package com.zalbedor.gz2003.ui;

import android.os.Bundle;

import com.cbd.zhijiaodaoh.R;
import com.zalbedor.gz2003.databinding.ActivityPlainBinding;

public class LoginDH19Activity extends BaseActivity<ActivityPlainBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plain;
    }

    @Override
    public void init() {
        viewBinding.title.setText("登录");
        viewBinding.content.setText("登录服务暂不可用");
    }
}
