/*
 * Holds the views of the page with a DialView. BaseActivity.bind sets each public field by
 * reflection from the view whose resource id has the field's exact name, so renaming a field
 * breaks the lookup.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalbedor.gz2003.view.DialView;

/**
 * Views of activity_magnetic, filled by the base classes.
 */
public final class ActivityMagneticBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView title;

  @NonNull
  public TextView title1;

  @NonNull
  public DialView whitePointer;

  @NonNull
  public TextView textView8;

  @NonNull
  public TextView ttxx;

  @NonNull
  public TextView tviiBie;

  @NonNull
  public TextView timur;

  @NonNull
  public TextView txx;

  @NonNull
  public TextView textView18;

  @NonNull
  public TextView textView19;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
