/*
 * Binds the stub_highlight layout: inflate creates the tree, and bind resolves four children under
 * the LinearLayout root in order: a switch, two text views and a plain View. Each lookup must
 * succeed before the next runs; the first miss jumps out of the labeled block, and its id is
 * turned into a resource name for the exception message.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class StubHighlightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final TextView highTitle;

  @NonNull
  public final TextView highTitleColor;

  @NonNull
  public final View highColor;

  public StubHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat highLightCheck, @NonNull TextView highTitle,
      @NonNull TextView highTitleColor, @NonNull View highColor) {
    this.rootView = rootView;
    this.highLightCheck = highLightCheck;
    this.highTitle = highTitle;
    this.highTitleColor = highTitleColor;
    this.highColor = highColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent depends on this false; attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.stub_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubHighlightBinding bind(@NonNull View rootView) {
    // Tracks which lookup is in progress; after a break it still holds the failing id, for example
    // R.id.high_title_color when the switch and the first title were found.
    int id;
    missingId: {
      id = R.id.highLightCheck;
      SwitchCompat highLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (highLightCheck == null) {
        break missingId;
      }

      id = R.id.high_title;
      TextView highTitle = ViewBindings.findChildViewById(rootView, id);
      if (highTitle == null) {
        break missingId;
      }

      id = R.id.high_title_color;
      TextView highTitleColor = ViewBindings.findChildViewById(rootView, id);
      if (highTitleColor == null) {
        break missingId;
      }

      id = R.id.high_color;
      // Typed as plain View, so any widget with the id high_color is accepted.
      View highColor = ViewBindings.findChildViewById(rootView, id);
      if (highColor == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed.
      return new StubHighlightBinding((LinearLayout) rootView, highLightCheck, highTitle,
          highTitleColor, highColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
