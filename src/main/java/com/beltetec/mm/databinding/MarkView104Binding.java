/*
 * Holds typed references to the views of the mark_view_104 layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the layout from R.layout.mark_view_104 and
 * hand the new root to bind. bind resolves each required child by ID and then passes all of them
 * to the constructor. The only state is the set of final fields, written once by the constructor
 * and never looked up again. A missing child stops binding with a NullPointerException that names
 * its resource ID, so bind returns an object only after every listed view was found.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class and all of
 * its fields are final, so the set of views is fixed for the object's lifetime.
 */
public final class MarkView104Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the view it was given here after casting it to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContentGroup;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final LinearLayout dateGroup;

  @NonNull
  public final FontTextView ftMark;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTime1;

  /**
   * Refers to the same object as rootView: bind assigns it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutLola;

  @NonNull
  public final LinearLayout layoutPeople;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final LinearLayout llMarkContainer;

  @NonNull
  public final ConstraintLayout remarkGroup;

  /**
   * remarkLine and view1 are typed as plain View, so their lookups accept any view with the
   * matching ID.
   */
  @NonNull
  public final View remarkLine;

  @NonNull
  public final Space space;

  @NonNull
  public final FontTextView tv1;

  @NonNull
  public final FontTextView tv2;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvHour;

  @NonNull
  public final FontTextView tvLola;

  @NonNull
  public final FontTextView tvMinute;

  @NonNull
  public final FontTextView tvPeople;

  @NonNull
  public final FontTextView tvPhone;

  @NonNull
  public final FontTextView tvRemark;

  @NonNull
  public final FontTextView tvSec;

  @NonNull
  public final FontTextView tvWeather;

  @NonNull
  public final View view1;

  /**
   * Stores each argument without checking it, because the NonNull annotations are only hints.
   * Callers that bypass bind must supply correct views themselves.
   */
  public MarkView104Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomContentGroup,
      @NonNull ImageView brandImage, @NonNull LinearLayout dateGroup, @NonNull FontTextView ftMark,
      @NonNull FontTextView ftTime, @NonNull FontTextView ftTime1, @NonNull LinearLayout group,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView iv5, @NonNull ImageView iv6,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutLola, @NonNull LinearLayout layoutPeople,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutRemark,
      @NonNull LinearLayout layoutWeather, @NonNull LinearLayout llMarkContainer,
      @NonNull ConstraintLayout remarkGroup, @NonNull View remarkLine, @NonNull Space space,
      @NonNull FontTextView tv1, @NonNull FontTextView tv2, @NonNull FontTextView tvAddress,
      @NonNull FontTextView tvHour, @NonNull FontTextView tvLola, @NonNull FontTextView tvMinute,
      @NonNull FontTextView tvPeople, @NonNull FontTextView tvPhone, @NonNull FontTextView tvRemark,
      @NonNull FontTextView tvSec, @NonNull FontTextView tvWeather, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomContentGroup = bottomContentGroup;
    this.brandImage = brandImage;
    this.dateGroup = dateGroup;
    this.ftMark = ftMark;
    this.ftTime = ftTime;
    this.ftTime1 = ftTime1;
    this.group = group;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.layout1 = layout1;
    this.layoutAddress = layoutAddress;
    this.layoutLola = layoutLola;
    this.layoutPeople = layoutPeople;
    this.layoutPhone = layoutPhone;
    this.layoutRemark = layoutRemark;
    this.layoutWeather = layoutWeather;
    this.llMarkContainer = llMarkContainer;
    this.remarkGroup = remarkGroup;
    this.remarkLine = remarkLine;
    this.space = space;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvHour = tvHour;
    this.tvLola = tvLola;
    this.tvMinute = tvMinute;
    this.tvPeople = tvPeople;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvSec = tvSec;
    this.tvWeather = tvWeather;
    this.view1 = view1;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, which Java allows for an
   * override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout gets no parent-derived layout parameters and stays
   * unattached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static MarkView104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the method calls
   * parent.addView on it. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static MarkView104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout parameters suited to parent
    // without adding the view. The call therefore returns the layout root rather than parent, and
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.mark_view_104, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing, the exception is thrown
      // after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and builds the binding. Example: if
   * bottom_content_group is present but brand_image is not, id holds R.id.brand_image when the
   * block is left, and the exception names that resource.
   */
  @NonNull
  public static MarkView104Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the ID of the failed lookup can still be read
    // after break.
    int id;
    // Each step sets id first, then breaks out of this block on null. Only full success reaches
    // the return inside the block, so running past it always means a view was missing.
    missingId: {
      id = R.id.bottom_content_group;
      // The generic lookup result is checked against the local's type on assignment, so a view of
      // another type under this ID throws ClassCastException rather than breaking out.
      LinearLayout bottomContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentGroup == null) {
        break missingId;
      }

      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.date_group;
      LinearLayout dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.ft_mark;
      FontTextView ftMark = ViewBindings.findChildViewById(rootView, id);
      if (ftMark == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_time_1;
      FontTextView ftTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ftTime1 == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast, and id is not updated. A root that is not a
      // LinearLayout throws ClassCastException here, but only after the six lookups above have
      // succeeded.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_lola;
      LinearLayout layoutLola = ViewBindings.findChildViewById(rootView, id);
      if (layoutLola == null) {
        break missingId;
      }

      id = R.id.layout_people;
      LinearLayout layoutPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeople == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_weather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.ll_mark_container;
      LinearLayout llMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarkContainer == null) {
        break missingId;
      }

      id = R.id.remark_group;
      ConstraintLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      // Bound as plain View, so no type check applies to whatever view carries this ID.
      id = R.id.remark_line;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_1;
      FontTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      FontTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      FontTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_lola;
      FontTextView tvLola = ViewBindings.findChildViewById(rootView, id);
      if (tvLola == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      FontTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_people;
      FontTextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      FontTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      FontTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      FontTextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      FontTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all thirty-five child lookups found
      // a view.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and group; this cast cannot fail, because
      // the identical cast already succeeded for group.
      return new MarkView104Binding((LinearLayout) rootView, bottomContentGroup, brandImage,
          dateGroup, ftMark, ftTime, ftTime1, group, iv1, iv2, iv3, iv4, iv5, iv6, layout1,
          layoutAddress, layoutLola, layoutPeople, layoutPhone, layoutRemark, layoutWeather,
          llMarkContainer, remarkGroup, remarkLine, space, tv1, tv2, tvAddress, tvHour, tvLola,
          tvMinute, tvPeople, tvPhone, tvRemark, tvSec, tvWeather, view1);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the message names
    // the layout ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly bound object. No instance has been built at this point,
    // so nothing is left half-initialised.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
