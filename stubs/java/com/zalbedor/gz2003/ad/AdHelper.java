// Stand-in for the ad service (ads are not rebuilt here): every banner place stays empty and hidden.
package com.zalbedor.gz2003.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdHelper {

    public void showBanner(ViewGroup container, Activity activity) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
