/*
 * Holds the speed page's views: a back text, a SpeedView, two speed texts, a maximum-speed text
 * and the flAd frame. Fields are filled by id name through BaseActivity.bind.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalbedor.gz2003.view.SpeedView;

/**
 * Views of activity_text_speed, filled by the base classes.
 */
public final class ActivityTextSpeedBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView finishBack;

  @NonNull
  public SpeedView progressViewTextSpeed;

  @NonNull
  public TextView tvSpeed1;

  @NonNull
  public TextView tvSpeed2;

  @NonNull
  public TextView tvMaxSpeed;

  @NonNull
  public FrameLayout flAd;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
