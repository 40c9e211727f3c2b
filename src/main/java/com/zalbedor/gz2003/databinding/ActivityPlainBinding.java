/*
 * Holds a title and a content text under the root layout; bind fills the fields by matching their
 * names to layout ids.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_plain, filled by the base classes.
 */
public final class ActivityPlainBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView title;

  @NonNull
  public TextView content;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
