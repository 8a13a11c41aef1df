/*
 * Gives typed access to the child views of the pop_edit_haiba_input layout, so callers never look
 * up ids themselves. Either inflate overload builds the layout and passes its root to bind. bind
 * finds each required child by id in a fixed order and wraps the highLight child in its own nested
 * binding. All fields are final and set once, so each binding stays tied to the one view tree it
 * was built from. If any required child is absent, bind throws instead of returning a partly
 * filled object.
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

public final class PopEditHaibaInputBinding implements ViewBinding {
  /**
   * The layout's top-level view and the value getRoot returns; bind gets it by casting the view it
   * was given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat decimalMode;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText haibaMax;

  @NonNull
  public final EditText haibaMin;

  @NonNull
  public final EditText haibaStep;

  /**
   * Holds the nested binding built from the highLight child, so the views inside that child are
   * reached through this object rather than through a plain View.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final LinearLayout inputGroup;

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

  @NonNull
  public final ConstraintLayout view;

  /**
   * Only stores the views bind has already resolved; it does no lookup or null check of its own,
   * so a direct caller must pass views taken from one tree.
   */
  public PopEditHaibaInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat decimalMode, @NonNull EditText editText, @NonNull EditText haibaMax,
      @NonNull EditText haibaMin, @NonNull EditText haibaStep, @NonNull StubHighlightBinding highLight,
      @NonNull LinearLayout inputGroup, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tTitle, @NonNull TextView title, @NonNull LinearLayout trendsGroup,
      @NonNull SwitchCompat trendsSwitch, @NonNull EditText trendsTime, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.decimalMode = decimalMode;
    this.editText = editText;
    this.haibaMax = haibaMax;
    this.haibaMin = haibaMin;
    this.haibaStep = haibaStep;
    this.highLight = highLight;
    this.inputGroup = inputGroup;
    this.rlTitleContainer = rlTitleContainer;
    this.tTitle = tTitle;
    this.title = title;
    this.trendsGroup = trendsGroup;
    this.trendsSwitch = trendsSwitch;
    this.trendsTime = trendsTime;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.view = view;
  }

  /**
   * Returns the ConstraintLayout stored at construction, so every call yields that same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static PopEditHaibaInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditHaibaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by addView below when asked for.
    View root = inflater.inflate(R.layout.pop_edit_haiba_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditHaibaInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order. id is overwritten before each one, so after a break it names
    // exactly the first child not found, and later children are never searched.
    missingId: {
      id = R.id.decimal_mode;
      SwitchCompat decimalMode = ViewBindings.findChildViewById(rootView, id);
      if (decimalMode == null) {
        break missingId;
      }

      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.haiba_max;
      EditText haibaMax = ViewBindings.findChildViewById(rootView, id);
      if (haibaMax == null) {
        break missingId;
      }

      id = R.id.haiba_min;
      EditText haibaMin = ViewBindings.findChildViewById(rootView, id);
      if (haibaMin == null) {
        break missingId;
      }

      id = R.id.haiba_step;
      EditText haibaStep = ViewBindings.findChildViewById(rootView, id);
      if (haibaStep == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Kept as a plain View because StubHighlightBinding.bind takes it and resolves the views
      // inside it.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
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
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type ends in a ClassCastException rather than the missing-view error.
      return new PopEditHaibaInputBinding((ConstraintLayout) rootView, decimalMode, editText,
          haibaMax, haibaMin, haibaStep, binding_highLight, inputGroup, rlTitleContainer, tTitle,
          title, trendsGroup, trendsSwitch, trendsTime, tvCancel, tvComplete, view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing trends_time gives a message ending in
    // id/trends_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
