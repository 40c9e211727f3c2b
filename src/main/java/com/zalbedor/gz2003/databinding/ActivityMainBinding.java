/*
 * Holds the main page's views: the pager, a music bar with play, name, progress, previous, next
 * and close controls, and five tabs that each have a layout, an icon and a label.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.zalbedor.gz2003.view.MusicProgressView;

/**
 * Views of activity_main, filled by the base classes.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the inflated root itself, or a view under it with id rootLayout; bind gives the root
   * when its own id matches.
   */
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public ViewPager2 viewPager;

  @NonNull
  public TextView localMusic;

  @NonNull
  public LinearLayout musicBar;

  @NonNull
  public ImageView ivMusicPlay;

  @NonNull
  public TextView tvMusicName;

  @NonNull
  public MusicProgressView musicProgress;

  @NonNull
  public TextView musicPrevious;

  @NonNull
  public TextView musicNext;

  @NonNull
  public TextView musicClose;

  /**
   * Since bind looks ids up by field name, renaming a field needs the same rename of its id in the
   * layout.
   */
  @NonNull
  public LinearLayout tabMap;

  @NonNull
  public LinearLayout tabHome;

  @NonNull
  public LinearLayout tabStreet;

  @NonNull
  public LinearLayout tabCategory;

  @NonNull
  public LinearLayout tabMine;

  @NonNull
  public ImageView ivTabMap;

  @NonNull
  public ImageView ivTabHome;

  @NonNull
  public ImageView ivTabStreet;

  @NonNull
  public ImageView ivTabCategory;

  @NonNull
  public ImageView ivTabMine;

  @NonNull
  public TextView tvTabMap;

  @NonNull
  public TextView tvTabHome;

  @NonNull
  public TextView tvTabStreet;

  @NonNull
  public TextView tvTabCategory;

  @NonNull
  public TextView tvTabMine;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
