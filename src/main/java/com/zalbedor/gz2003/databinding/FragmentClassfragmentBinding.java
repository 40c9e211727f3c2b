/*
 * Holds the views of fragment_classfragment: a location text, a weather panel with temperature,
 * humidity and weather texts, seven tab buttons with seven matching panels, sixty-six keyword
 * texts and a container frame. BaseFragment builds it through BaseActivity.bind, which fills every
 * public field by looking up the layout id that has the field's exact name.
 */
package com.zalbedor.gz2003.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_classfragment, filled by the base classes.
 */
public final class FragmentClassfragmentBinding implements ViewBinding {
  /**
   * bind assigns the inflated root when its own id matches this field's id; otherwise it searches
   * the tree below the root.
   */
  @NonNull
  public LinearLayout rootLayout;

  @NonNull
  public TextView locationText;

  /**
   * weatherPanel groups the three texts below it only in the layout; here all four are independent
   * fields.
   */
  @NonNull
  public LinearLayout weatherPanel;

  @NonNull
  public TextView temperatureText;

  @NonNull
  public TextView humidityText;

  @NonNull
  public TextView weatherText;

  /**
   * Buttons tabButton0 to tabButton6 pair by number with tabPanel0 to tabPanel6; that pairing
   * exists only in the names, and nothing here links them.
   */
  @NonNull
  public TextView tabButton0;

  @NonNull
  public TextView tabButton1;

  @NonNull
  public TextView tabButton2;

  @NonNull
  public TextView tabButton3;

  @NonNull
  public TextView tabButton4;

  @NonNull
  public TextView tabButton5;

  @NonNull
  public TextView tabButton6;

  /**
   * Seven panels, one per tab button, each resolved by its own id name.
   */
  @NonNull
  public LinearLayout tabPanel0;

  @NonNull
  public LinearLayout tabPanel1;

  @NonNull
  public LinearLayout tabPanel2;

  @NonNull
  public LinearLayout tabPanel3;

  @NonNull
  public LinearLayout tabPanel4;

  @NonNull
  public LinearLayout tabPanel5;

  @NonNull
  public LinearLayout tabPanel6;

  /**
   * The keyword texts run from keyword1 to keyword66 with no gaps; each needs an id of the same
   * name in the layout for bind to find it.
   */
  @NonNull
  public TextView keyword1;

  @NonNull
  public TextView keyword2;

  @NonNull
  public TextView keyword3;

  @NonNull
  public TextView keyword4;

  @NonNull
  public TextView keyword5;

  @NonNull
  public TextView keyword6;

  @NonNull
  public TextView keyword7;

  @NonNull
  public TextView keyword8;

  @NonNull
  public TextView keyword9;

  @NonNull
  public TextView keyword10;

  @NonNull
  public TextView keyword11;

  @NonNull
  public TextView keyword12;

  @NonNull
  public TextView keyword13;

  @NonNull
  public TextView keyword14;

  @NonNull
  public TextView keyword15;

  @NonNull
  public TextView keyword16;

  @NonNull
  public TextView keyword17;

  @NonNull
  public TextView keyword18;

  @NonNull
  public TextView keyword19;

  @NonNull
  public TextView keyword20;

  @NonNull
  public TextView keyword21;

  @NonNull
  public TextView keyword22;

  @NonNull
  public TextView keyword23;

  @NonNull
  public TextView keyword24;

  @NonNull
  public TextView keyword25;

  @NonNull
  public TextView keyword26;

  @NonNull
  public TextView keyword27;

  @NonNull
  public TextView keyword28;

  @NonNull
  public TextView keyword29;

  @NonNull
  public TextView keyword30;

  @NonNull
  public TextView keyword31;

  @NonNull
  public TextView keyword32;

  @NonNull
  public TextView keyword33;

  @NonNull
  public TextView keyword34;

  @NonNull
  public TextView keyword35;

  @NonNull
  public TextView keyword36;

  @NonNull
  public TextView keyword37;

  @NonNull
  public TextView keyword38;

  @NonNull
  public TextView keyword39;

  @NonNull
  public TextView keyword40;

  @NonNull
  public TextView keyword41;

  @NonNull
  public TextView keyword42;

  @NonNull
  public TextView keyword43;

  @NonNull
  public TextView keyword44;

  @NonNull
  public TextView keyword45;

  @NonNull
  public TextView keyword46;

  @NonNull
  public TextView keyword47;

  @NonNull
  public TextView keyword48;

  @NonNull
  public TextView keyword49;

  @NonNull
  public TextView keyword50;

  @NonNull
  public TextView keyword51;

  @NonNull
  public TextView keyword52;

  @NonNull
  public TextView keyword53;

  @NonNull
  public TextView keyword54;

  @NonNull
  public TextView keyword55;

  @NonNull
  public TextView keyword56;

  @NonNull
  public TextView keyword57;

  @NonNull
  public TextView keyword58;

  @NonNull
  public TextView keyword59;

  @NonNull
  public TextView keyword60;

  @NonNull
  public TextView keyword61;

  @NonNull
  public TextView keyword62;

  @NonNull
  public TextView keyword63;

  @NonNull
  public TextView keyword64;

  @NonNull
  public TextView keyword65;

  @NonNull
  public TextView keyword66;

  /**
   * Looked up like the rest, by the id named container.
   */
  @NonNull
  public FrameLayout container;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
