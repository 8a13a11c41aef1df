/*
 * Wraps a popup layout whose root is a ConstraintLayout holding a divider view, a seek bar inside
 * a linear group, and a title text view. inflate builds R.layout.pop_edit_alpha and delegates to
 * bind. bind checks the four children in the order line, sb_x, sb_x_ll, tv_title, and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopEditAlphaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarGroup;

  @NonNull
  public final TextView title;

  /**
   * Arguments are assigned by position, not by id: sbX becomes seekBar, sbXLl becomes seekBarGroup
   * and tvTitle becomes title. Any reordering here has to be matched at the call in bind.
   */
  public PopEditAlphaBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SeekBar sbX, @NonNull LinearLayout sbXLl, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.line = line;
    this.seekBar = sbX;
    this.seekBarGroup = sbXLl;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopEditAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself. With attachToParent true the view
    // is added afterwards, so a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_edit_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditAlphaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.sb_x_ll;
      LinearLayout sbXLl = ViewBindings.findChildViewById(rootView, id);
      if (sbXLl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopEditAlphaBinding((ConstraintLayout) rootView, line, sbX, sbXLl, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/sb_x_ll when that group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
