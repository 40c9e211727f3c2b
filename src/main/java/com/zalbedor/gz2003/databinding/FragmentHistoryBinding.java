/*
 * Holds the history page's views: entry texts, a clear-record text, a more-history text, the
 * historyRecy list and an empty placeholder. bind fills each field from the layout id spelled
 * exactly as the field, hori19ntal included.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_history, filled by the base classes.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView meashelight;

  @NonNull
  public TextView meashespeed;

  @NonNull
  public TextView gps;

  @NonNull
  public TextView weixin;

  @NonNull
  public TextView hori19ntal;

  @NonNull
  public TextView needle;

  @NonNull
  public TextView subwaySite;

  @NonNull
  public TextView busSite;

  @NonNull
  public TextView clearRecord;

  @NonNull
  public TextView moreHistory;

  @NonNull
  public RecyclerView historyRecy;

  @NonNull
  public TextView emptyPlaceholder;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
