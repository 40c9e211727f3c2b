/*
 * Implements ViewBinding by reporting one stored LinearLayout as the root view.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Daohang2003comCbdZhijiaodaohZzwaxcc54ActivityUisskub46Binding implements ViewBinding {
  /**
   * Nothing in this class assigns it, so getRoot returns whatever a caller last stored.
   */
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
