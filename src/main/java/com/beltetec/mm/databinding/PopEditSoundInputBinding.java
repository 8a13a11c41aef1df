/*
 * Binds the pop_edit_sound_input layout into public final fields, one for each child id. The
 * highLight child is wrapped in its own StubHighlightBinding rather than kept as a view. Both
 * inflate overloads inflate the layout and hand the root to bind. bind runs twelve id lookups in a
 * fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class PopEditSoundInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText haibaStep;

  /**
   * Holds the nested binding built from the child with id highLight, not that child view itself.
   */
  @NonNull
  public final StubHighlightBinding highLight;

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
   * Bound from the child with id view, not from an id called container, so look for that id in the
   * layout when changing this field.
   */
  @NonNull
  public final ConstraintLayout container;

  public PopEditSoundInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull EditText haibaStep, @NonNull StubHighlightBinding highLight,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tTitle, @NonNull TextView title,
      @NonNull LinearLayout trendsGroup, @NonNull SwitchCompat trendsSwitch,
      @NonNull EditText trendsTime, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull ConstraintLayout container) {
    // Only stores the views it is given and does no lookups or checks. Callers that bypass bind
    // must resolve every view themselves.
    this.rootView = rootView;
    this.et = et;
    this.haibaStep = haibaStep;
    this.highLight = highLight;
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
  public static PopEditSoundInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditSoundInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can derive layout params, but the false flag keeps it from
    // attaching the view. The branch below attaches instead and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edit_sound_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditSoundInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every lookup sets id before searching, so a break leaves id at the first view not found and
    // skips the rest. For example, if trends_switch is absent, id is R.id.trends_switch when
    // control reaches the exception below, and trends_time and later views are never searched.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.haiba_step;
      EditText haibaStep = ViewBindings.findChildViewById(rootView, id);
      if (haibaStep == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Fetched as a plain View because only its presence is checked here. It is then passed to
      // StubHighlightBinding.bind to build the nested binding.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // Any exception thrown by StubHighlightBinding.bind leaves this method unchanged, before the
      // lookups that follow it run.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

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

      // Reached only when all twelve lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new PopEditSoundInputBinding((ConstraintLayout) rootView, et, haibaStep,
          binding_highLight, rlTitleContainer, tTitle, title, trendsGroup, trendsSwitch, trendsTime,
          tvCancel, tvComplete, container);
    }
    // The full resource name, of the form package:id/entry, makes the message point at the layout
    // id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
