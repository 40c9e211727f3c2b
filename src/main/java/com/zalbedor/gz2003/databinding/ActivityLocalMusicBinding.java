/*
 * Holds the local music page's views; BaseActivity.bind fills each public field with the view
 * whose id matches the field's name.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_local_music, filled by the base classes.
 */
public final class ActivityLocalMusicBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public ListView musicListView;

  @NonNull
  public TextView emptyText;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
