/*
 * Gives typed access to the child views of the mark_view_101 layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the tree from
 * R.layout.mark_view_101 and pass its root to bind. bind looks up every required id under that
 * root and stops at the first one it cannot find. Otherwise it hands all found views to the
 * constructor. bind can also be called directly on a tree that is already inflated, as long as its
 * root is a ConstraintLayout.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;
import com.beltetec.mm.widget.UnderlineTextView;

/**
 * When an instance comes from bind, every field other than rootView is a descendant of rootView
 * found by its id, and none of the fields ever changes after construction.
 */
public final class MarkView101Binding implements ViewBinding {
  /**
   * getRoot returns this view, and bind fills it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView atvCommonBigTitle;

  @NonNull
  public final UnderlineTextView atvCommonDescribe;

  @NonNull
  public final FontTextView atvCommonWeather;

  @NonNull
  public final ConstraintLayout atvGroup;

  @NonNull
  public final AppCompatImageView atvIconType;

  @NonNull
  public final AppCompatImageView atvIconTypeInline;

  @NonNull
  public final FontTextView atvLocation;

  @NonNull
  public final FontTextView atvRemark;

  @NonNull
  public final FontTextView atvTimeSegment;

  @NonNull
  public final FontTextView atvTimeSegmentTip;

  @NonNull
  public final ConstraintLayout clCommonBigTitle;

  @NonNull
  public final ConstraintLayout clLoc;

  @NonNull
  public final ConstraintLayout clMidConstraint;

  @NonNull
  public final FrameLayout inlineBrand;

  @NonNull
  public final AppCompatImageView inlineBrandBg;

  @NonNull
  public final AppCompatImageView ivLoc;

  @NonNull
  public final FixedRecyclerView rcvAddItems;

  @NonNull
  public final RCFrameLayout rfIconType;

  @NonNull
  public final RCFrameLayout rlContainerBg;

  /**
   * Declared as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View viewMidLine;

  /**
   * Stores the references exactly as passed. The NonNull markers are annotations only, so a direct
   * caller who passes null gets no error here.
   */
  public MarkView101Binding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView atvCommonBigTitle, @NonNull UnderlineTextView atvCommonDescribe,
      @NonNull FontTextView atvCommonWeather, @NonNull ConstraintLayout atvGroup,
      @NonNull AppCompatImageView atvIconType, @NonNull AppCompatImageView atvIconTypeInline,
      @NonNull FontTextView atvLocation, @NonNull FontTextView atvRemark,
      @NonNull FontTextView atvTimeSegment, @NonNull FontTextView atvTimeSegmentTip,
      @NonNull ConstraintLayout clCommonBigTitle, @NonNull ConstraintLayout clLoc,
      @NonNull ConstraintLayout clMidConstraint, @NonNull FrameLayout inlineBrand,
      @NonNull AppCompatImageView inlineBrandBg, @NonNull AppCompatImageView ivLoc,
      @NonNull FixedRecyclerView rcvAddItems, @NonNull RCFrameLayout rfIconType,
      @NonNull RCFrameLayout rlContainerBg, @NonNull View viewMidLine) {
    this.rootView = rootView;
    this.atvCommonBigTitle = atvCommonBigTitle;
    this.atvCommonDescribe = atvCommonDescribe;
    this.atvCommonWeather = atvCommonWeather;
    this.atvGroup = atvGroup;
    this.atvIconType = atvIconType;
    this.atvIconTypeInline = atvIconTypeInline;
    this.atvLocation = atvLocation;
    this.atvRemark = atvRemark;
    this.atvTimeSegment = atvTimeSegment;
    this.atvTimeSegmentTip = atvTimeSegmentTip;
    this.clCommonBigTitle = clCommonBigTitle;
    this.clLoc = clLoc;
    this.clMidConstraint = clMidConstraint;
    this.inlineBrand = inlineBrand;
    this.inlineBrandBg = inlineBrandBg;
    this.ivLoc = ivLoc;
    this.rcvAddItems = rcvAddItems;
    this.rfIconType = rfIconType;
    this.rlContainerBg = rlContainerBg;
    this.viewMidLine = viewMidLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the root element's layout_
   * attributes have no container to build LayoutParams from. The caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static MarkView101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false lets the parent's type produce the root's
   * LayoutParams. The root is then added only when asked, so attachToParent true needs a non-null
   * parent for addView.
   */
  @NonNull
  public static MarkView101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_view_101, parent, false);
    if (attachToParent) {
      // The attach happens before bind runs, so if a required view is missing, bind throws while
      // the root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from atvCommonBigTitle to viewMidLine. The local id always
   * holds the id under test, so a null result breaks out of the labeled block with id naming that
   * view. For example, if atvRemark is absent, the seven lookups before it succeed and id is left
   * equal to R.id.atvRemark. The exception message then ends with that id's resource name.
   */
  @NonNull
  public static MarkView101Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atvCommonBigTitle;
      // findChildViewById searches the children of rootView, not rootView itself. Assigning its
      // generic result to a FontTextView inserts a cast, so a view with this id but of another
      // class throws ClassCastException before the null check is reached.
      FontTextView atvCommonBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (atvCommonBigTitle == null) {
        break missingId;
      }

      id = R.id.atvCommonDescribe;
      UnderlineTextView atvCommonDescribe = ViewBindings.findChildViewById(rootView, id);
      if (atvCommonDescribe == null) {
        break missingId;
      }

      id = R.id.atvCommonWeather;
      FontTextView atvCommonWeather = ViewBindings.findChildViewById(rootView, id);
      if (atvCommonWeather == null) {
        break missingId;
      }

      id = R.id.atvGroup;
      ConstraintLayout atvGroup = ViewBindings.findChildViewById(rootView, id);
      if (atvGroup == null) {
        break missingId;
      }

      id = R.id.atvIconType;
      AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
      if (atvIconType == null) {
        break missingId;
      }

      id = R.id.atvIconTypeInline;
      AppCompatImageView atvIconTypeInline = ViewBindings.findChildViewById(rootView, id);
      if (atvIconTypeInline == null) {
        break missingId;
      }

      id = R.id.atvLocation;
      FontTextView atvLocation = ViewBindings.findChildViewById(rootView, id);
      if (atvLocation == null) {
        break missingId;
      }

      id = R.id.atvRemark;
      FontTextView atvRemark = ViewBindings.findChildViewById(rootView, id);
      if (atvRemark == null) {
        break missingId;
      }

      id = R.id.atvTimeSegment;
      FontTextView atvTimeSegment = ViewBindings.findChildViewById(rootView, id);
      if (atvTimeSegment == null) {
        break missingId;
      }

      id = R.id.atvTimeSegmentTip;
      FontTextView atvTimeSegmentTip = ViewBindings.findChildViewById(rootView, id);
      if (atvTimeSegmentTip == null) {
        break missingId;
      }

      id = R.id.clCommonBigTitle;
      ConstraintLayout clCommonBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCommonBigTitle == null) {
        break missingId;
      }

      id = R.id.clLoc;
      ConstraintLayout clLoc = ViewBindings.findChildViewById(rootView, id);
      if (clLoc == null) {
        break missingId;
      }

      id = R.id.clMidConstraint;
      ConstraintLayout clMidConstraint = ViewBindings.findChildViewById(rootView, id);
      if (clMidConstraint == null) {
        break missingId;
      }

      id = R.id.inlineBrand;
      FrameLayout inlineBrand = ViewBindings.findChildViewById(rootView, id);
      if (inlineBrand == null) {
        break missingId;
      }

      id = R.id.inlineBrandBg;
      AppCompatImageView inlineBrandBg = ViewBindings.findChildViewById(rootView, id);
      if (inlineBrandBg == null) {
        break missingId;
      }

      id = R.id.ivLoc;
      AppCompatImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.rcvAddItems;
      FixedRecyclerView rcvAddItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddItems == null) {
        break missingId;
      }

      id = R.id.rfIconType;
      RCFrameLayout rfIconType = ViewBindings.findChildViewById(rootView, id);
      if (rfIconType == null) {
        break missingId;
      }

      id = R.id.rlContainerBg;
      RCFrameLayout rlContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerBg == null) {
        break missingId;
      }

      id = R.id.viewMidLine;
      View viewMidLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMidLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root cast comes last, so a root
      // that is not a ConstraintLayout fails with ClassCastException only after every id has been
      // found.
      return new MarkView101Binding((ConstraintLayout) rootView, atvCommonBigTitle,
          atvCommonDescribe, atvCommonWeather, atvGroup, atvIconType, atvIconTypeInline,
          atvLocation, atvRemark, atvTimeSegment, atvTimeSegmentTip, clCommonBigTitle, clLoc,
          clMidConstraint, inlineBrand, inlineBrandBg, ivLoc, rcvAddItems, rfIconType, rlContainerBg,
          viewMidLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, made
    // of package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers who want to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
