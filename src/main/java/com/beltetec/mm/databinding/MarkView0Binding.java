/*
 * Binds the mark_view_0 layout to eighteen final fields: a ConstraintLayout root with a clock
 * background image, six hour images, a vip image, eight year images, a date LinearLayout and a
 * FixedRecyclerView. inflate creates the layout and forwards the root to bind. bind looks up all
 * eighteen children one after another and builds the binding only when every one is present. The
 * first absent child makes bind throw a NullPointerException naming its id, and later ids are not
 * checked. Field names drop the iv_ and ll_ prefixes of the resource ids, so R.id.iv_hour_1 ends
 * up in hour1 and R.id.ll_date in date.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;

public final class MarkView0Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgClock;

  @NonNull
  public final LinearLayout date;

  /**
   * hour1 to hour6 are six separate ImageViews bound from iv_hour_1 through iv_hour_6. Nothing
   * here groups them, so code that uses them must address each field by name.
   */
  @NonNull
  public final ImageView hour1;

  @NonNull
  public final ImageView hour2;

  @NonNull
  public final ImageView hour3;

  @NonNull
  public final ImageView hour4;

  @NonNull
  public final ImageView hour5;

  @NonNull
  public final ImageView hour6;

  /**
   * The lookup for rv is typed to FixedRecyclerView, so a view with id rv of another class fails
   * with ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final ImageView vip;

  /**
   * year1 to year8 come from iv_year_1 through iv_year_8 in the same numbered one-to-one way as
   * the hour fields.
   */
  @NonNull
  public final ImageView year1;

  @NonNull
  public final ImageView year2;

  @NonNull
  public final ImageView year3;

  @NonNull
  public final ImageView year4;

  @NonNull
  public final ImageView year5;

  @NonNull
  public final ImageView year6;

  @NonNull
  public final ImageView year7;

  @NonNull
  public final ImageView year8;

  /**
   * The parameter order differs from the field declaration order: bgClock, the six hours, vip, the
   * eight years, then the date layout, with rv last. This matches bind's lookup order. A caller
   * building the binding directly must pass views in this sequence, because sixteen parameters
   * share the ImageView type and a swapped pair would still compile.
   */
  public MarkView0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgClock,
      @NonNull ImageView ivHour1, @NonNull ImageView ivHour2, @NonNull ImageView ivHour3,
      @NonNull ImageView ivHour4, @NonNull ImageView ivHour5, @NonNull ImageView ivHour6,
      @NonNull ImageView ivVip, @NonNull ImageView ivYear1, @NonNull ImageView ivYear2,
      @NonNull ImageView ivYear3, @NonNull ImageView ivYear4, @NonNull ImageView ivYear5,
      @NonNull ImageView ivYear6, @NonNull ImageView ivYear7, @NonNull ImageView ivYear8,
      @NonNull LinearLayout llDate, @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.bgClock = ivBgClock;
    this.hour1 = ivHour1;
    this.hour2 = ivHour2;
    this.hour3 = ivHour3;
    this.hour4 = ivHour4;
    this.hour5 = ivHour5;
    this.hour6 = ivHour6;
    this.vip = ivVip;
    this.year1 = ivYear1;
    this.year2 = ivYear2;
    this.year3 = ivYear3;
    this.year4 = ivYear4;
    this.year5 = ivYear5;
    this.year6 = ivYear6;
    this.year7 = ivYear7;
    this.year8 = ivYear8;
    // date is assigned after the years only to follow the parameter order. The fields are
    // independent, so assignment order has no other effect.
    this.date = llDate;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root. Attaching, if requested, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error reports. With iv_hour_3 and iv_year_2 both
      // absent, bind breaks at iv_hour_3, and iv_year_2 is never looked up.
      id = R.id.iv_bg_clock;
      ImageView bgClock = ViewBindings.findChildViewById(rootView, id);
      if (bgClock == null) {
        break missingId;
      }

      id = R.id.iv_hour_1;
      ImageView hour1 = ViewBindings.findChildViewById(rootView, id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.iv_hour_2;
      ImageView hour2 = ViewBindings.findChildViewById(rootView, id);
      if (hour2 == null) {
        break missingId;
      }

      id = R.id.iv_hour_3;
      ImageView hour3 = ViewBindings.findChildViewById(rootView, id);
      if (hour3 == null) {
        break missingId;
      }

      id = R.id.iv_hour_4;
      ImageView hour4 = ViewBindings.findChildViewById(rootView, id);
      if (hour4 == null) {
        break missingId;
      }

      id = R.id.iv_hour_5;
      ImageView hour5 = ViewBindings.findChildViewById(rootView, id);
      if (hour5 == null) {
        break missingId;
      }

      id = R.id.iv_hour_6;
      ImageView hour6 = ViewBindings.findChildViewById(rootView, id);
      if (hour6 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.iv_year_1;
      ImageView year1 = ViewBindings.findChildViewById(rootView, id);
      if (year1 == null) {
        break missingId;
      }

      id = R.id.iv_year_2;
      ImageView year2 = ViewBindings.findChildViewById(rootView, id);
      if (year2 == null) {
        break missingId;
      }

      id = R.id.iv_year_3;
      ImageView year3 = ViewBindings.findChildViewById(rootView, id);
      if (year3 == null) {
        break missingId;
      }

      id = R.id.iv_year_4;
      ImageView year4 = ViewBindings.findChildViewById(rootView, id);
      if (year4 == null) {
        break missingId;
      }

      id = R.id.iv_year_5;
      ImageView year5 = ViewBindings.findChildViewById(rootView, id);
      if (year5 == null) {
        break missingId;
      }

      id = R.id.iv_year_6;
      ImageView year6 = ViewBindings.findChildViewById(rootView, id);
      if (year6 == null) {
        break missingId;
      }

      id = R.id.iv_year_7;
      ImageView year7 = ViewBindings.findChildViewById(rootView, id);
      if (year7 == null) {
        break missingId;
      }

      id = R.id.iv_year_8;
      ImageView year8 = ViewBindings.findChildViewById(rootView, id);
      if (year8 == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, which is why date and rv come
      // last here even though their fields are declared near the top. The cast requires a
      // ConstraintLayout root.
      return new MarkView0Binding((ConstraintLayout) rootView, bgClock, hour1, hour2, hour3, hour4,
          hour5, hour6, vip, year1, year2, year3, year4, year5, year6, year7, year8, date, rv);
    }
    // By now id holds the failed lookup's id, and getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
