/*
 * Binds the pop_edit_speed_input layout into public final fields. These include six item text
 * views, an input group, a trends group with its switch and time field, and a nested
 * StubHighlightBinding for the highLight child. inflate creates the view tree and always passes it
 * to bind. bind performs eighteen id lookups in a fixed order and returns an instance only if
 * every one succeeds. Otherwise it throws a NullPointerException naming the first missing id, so
 * an instance from bind holds a found view in every field.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopEditSpeedInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  /**
   * Holds the nested binding built from the child with id highLight, not that child view.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final LinearLayout inputGroup;

  /**
   * item0 through item5 map one to one onto ids item_0 to item_5. They are separate fields rather
   * than an array, so adding another item needs a new field, a constructor parameter and a lookup
   * in bind.
   */
  @NonNull
  public final TextView item0;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout trendsGroup;

  @NonNull
  public final SwitchCompat trendsSwitch;

  @NonNull
  public final EditText trendsTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Bound from the child with id view, not from an id called container, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Only stores the already resolved views and does no lookups or checks. Callers that bypass bind
   * must supply every view themselves.
   */
  public PopEditSpeedInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull StubHighlightBinding highLight, @NonNull LinearLayout inputGroup,
      @NonNull TextView item0, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tTitle, @NonNull TextView title,
      @NonNull LinearLayout trendsGroup, @NonNull SwitchCompat trendsSwitch,
      @NonNull EditText trendsTime, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.et = et;
    this.highLight = highLight;
    this.inputGroup = inputGroup;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.rlTitleContainer = rlTitleContainer;
    this.tTitle = tTitle;
    this.title = title;
    this.trendsGroup = trendsGroup;
    this.trendsSwitch = trendsSwitch;
    this.trendsTime = trendsTime;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditSpeedInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditSpeedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the flag is always false, so parent only supplies
    // layout params. The branch below attaches and throws a NullPointerException if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.pop_edit_speed_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditSpeedInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view and the lookups
    // after it never run. For example, if et and highLight are found but input_group is absent, id
    // is R.id.input_group when control reaches the exception.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Only presence is checked on this plain View before it is handed to
      // StubHighlightBinding.bind.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // An exception from StubHighlightBinding.bind propagates out of this method, and the lookups
      // from input_group onward never run.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      // The six item lookups run in index order. If item_2 and item_4 are both absent, the
      // exception names item_2.
      id = R.id.item_0;
      TextView item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trends_group;
      LinearLayout trendsGroup = ViewBindings.findChildViewById(rootView, id);
      if (trendsGroup == null) {
        break missingId;
      }

      id = R.id.trends_switch;
      SwitchCompat trendsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendsSwitch == null) {
        break missingId;
      }

      id = R.id.trends_time;
      EditText trendsTime = ViewBindings.findChildViewById(rootView, id);
      if (trendsTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new PopEditSpeedInputBinding((ConstraintLayout) rootView, et, binding_highLight,
          inputGroup, item0, item1, item2, item3, item4, item5, rlTitleContainer, tTitle, title,
          trendsGroup, trendsSwitch, trendsTime, tvCancel, tvComplete, container);
    }
    // getResourceName returns a name of the form package:id/entry, so the message identifies the
    // layout id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
