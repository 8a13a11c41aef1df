/*
 * Wraps an inflated mark_view_113 layout in one object that holds typed references to its views.
 * inflate or inflateWithParent creates the view tree, then bind looks up each required child by id
 * and hands them all to the constructor, so callers reach views through final fields instead of
 * repeated lookups. A binding is only ever returned with every field filled; an absent id makes
 * bind throw instead.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

/**
 * A view binding class for the view `layout/mark_view_113.xml`.
 */
public final class MarkView113Binding implements ViewBinding {
  /**
   * The root view of `layout/mark_view_113.xml`.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressGroup;

  @NonNull
  public final FontTextView date;

  /**
   * Holds the same object as root: bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final FontTextView item13Title;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final View viewDivision;

  @NonNull
  public final FontTextView weekAndWeather;

  public MarkView113Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressGroup, @NonNull FontTextView date, @NonNull LinearLayout group,
      @NonNull FontTextView item13Title, @NonNull FontTextView time, @NonNull View viewDivision,
      @NonNull FontTextView weekAndWeather) {
    this.root = rootView;
    this.address = address;
    this.addressGroup = addressGroup;
    this.date = date;
    this.group = group;
    this.item13Title = item13Title;
    this.time = time;
    this.viewDivision = viewDivision;
    this.weekAndWeather = weekAndWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkView113Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MarkView113Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached so that attaching depends only on attachToParent; parent must be non-null when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.mark_view_113, parent, false);
    if(attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static MarkView113Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this block,
    // id still names the view that was absent; for example, with address and addressGroup found
    // but date absent, id is R.id.date when the exception is built.
    missingId:
    {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_group;
      LinearLayout addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root itself serves as group, so this step needs no lookup and no null check.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_13_title;
      FontTextView item13Title = ViewBindings.findChildViewById(rootView, id);
      if (item13Title == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_division;
      View viewDivision = ViewBindings.findChildViewById(rootView, id);
      if (viewDivision == null) {
        break missingId;
      }

      id = R.id.week_and_weather;
      FontTextView weekAndWeather = ViewBindings.findChildViewById(rootView, id);
      if (weekAndWeather == null) {
        break missingId;
      }

      return new MarkView113Binding((LinearLayout) rootView, address, addressGroup, date, group,
          item13Title, time, viewDivision, weekAndWeather);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
