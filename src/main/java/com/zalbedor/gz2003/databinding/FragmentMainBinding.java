/*
 * Holds the main fragment's views: a search entry, three navigation modes each as a View with a
 * text, two measure texts, four entry texts, a collect list with its layout and empty view, and an
 * ad frame.
 */
package com.zalbedor.gz2003.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_main, filled by the base classes.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView searchEntry;

  /**
   * The navMode fields are plain Views, so only View methods are reachable without a cast.
   */
  @NonNull
  public View navMode0;

  @NonNull
  public TextView navMode0Text;

  @NonNull
  public View navMode1;

  @NonNull
  public TextView navMode1Text;

  @NonNull
  public View navMode2;

  @NonNull
  public TextView navMode2Text;

  @NonNull
  public TextView measure0;

  @NonNull
  public TextView measure1;

  @NonNull
  public TextView horizontalEntry;

  @NonNull
  public TextView northEntry;

  @NonNull
  public TextView subwayEntry;

  @NonNull
  public TextView busEntry;

  @NonNull
  public LinearLayout collectLayout;

  @NonNull
  public RecyclerView collectList;

  @NonNull
  public TextView emptyView;

  @NonNull
  public FrameLayout adContainer;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
