/*
 * Holds typed references to the views of the address chooser layout and builds them from an
 * inflated or existing view tree. inflate loads R.layout.wms_activity_address_chooser, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each of the twenty-one child
 * views by id in a fixed order. It then either passes them all to the constructor or throws on the
 * first one it cannot find. Once built, the binding exposes every view as a public final field,
 * and getRoot returns the top-level ConstraintLayout.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.google.android.material.tabs.TabLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * Implements ViewBinding so callers can reach the root through getRoot like any other binding;
 * every field is assigned once in the constructor and never changes afterwards.
 */
public final class WmsActivityAddressChooserBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to ConstraintLayout, so it is also what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout addrll;

  @NonNull
  public final StatusBarLayout appBar;

  @NonNull
  public final FrameLayout collectFL;

  @NonNull
  public final RecyclerView collectRv;

  @NonNull
  public final LinearLayout fjGroup;

  @NonNull
  public final RecyclerView fjRv;

  @NonNull
  public final FrameLayout fontGroup;

  @NonNull
  public final RecyclerView fontRv;

  @NonNull
  public final FrameLayout historyFl;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final LinearLayout inputHelper;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared and looked up as a TextView, so code using this field gets TextView methods, not
   * ImageView ones.
   */
  @NonNull
  public final TextView ivLock;

  @NonNull
  public final ImageView ivSc;

  @NonNull
  public final TextView level;

  @NonNull
  public final ConstraintLayout searchEntry;

  /**
   * Typed as RCFontTextView from the com.gcssloop.widget library; the assignment in bind casts the
   * found view to this type, so the layout element with this id must be one.
   */
  @NonNull
  public final RCFontTextView sv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the given views without checking them; bind is the path that guarantees each one is
   * non-null and came from the same tree.
   */
  public WmsActivityAddressChooserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addr,
      @NonNull EditText address, @NonNull LinearLayout addrll, @NonNull StatusBarLayout appBar,
      @NonNull FrameLayout collectFL, @NonNull RecyclerView collectRv,
      @NonNull LinearLayout fjGroup, @NonNull RecyclerView fjRv, @NonNull FrameLayout fontGroup,
      @NonNull RecyclerView fontRv, @NonNull FrameLayout historyFl, @NonNull RecyclerView historyRv,
      @NonNull LinearLayout inputHelper, @NonNull ImageView ivClose, @NonNull TextView ivLock,
      @NonNull ImageView ivSc, @NonNull TextView level, @NonNull ConstraintLayout searchEntry,
      @NonNull RCFontTextView sv, @NonNull TabLayout tabLayout, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.addr = addr;
    this.address = address;
    this.addrll = addrll;
    this.appBar = appBar;
    this.collectFL = collectFL;
    this.collectRv = collectRv;
    this.fjGroup = fjGroup;
    this.fjRv = fjRv;
    this.fontGroup = fontGroup;
    this.fontRv = fontRv;
    this.historyFl = historyFl;
    this.historyRv = historyRv;
    this.inputHelper = inputHelper;
    this.ivClose = ivClose;
    this.ivLock = ivLock;
    this.ivSc = ivSc;
    this.level = level;
    this.searchEntry = searchEntry;
    this.sv = sv;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivityAddressChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityAddressChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; parent is still given so
    // the root's layout params are built for that container. With attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.wms_activity_address_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static WmsActivityAddressChooserBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below; id always holds the last id tried, which is the one that came back null.
    missingId: {
      // Lookup order decides only which id the message names: if both addr and tvSave were
      // missing, the exception names addr, because its check runs first.
      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addrll;
      LinearLayout addrll = ViewBindings.findChildViewById(rootView, id);
      if (addrll == null) {
        break missingId;
      }

      id = R.id.appBar;
      StatusBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collectFL;
      FrameLayout collectFL = ViewBindings.findChildViewById(rootView, id);
      if (collectFL == null) {
        break missingId;
      }

      id = R.id.collectRv;
      RecyclerView collectRv = ViewBindings.findChildViewById(rootView, id);
      if (collectRv == null) {
        break missingId;
      }

      id = R.id.fjGroup;
      LinearLayout fjGroup = ViewBindings.findChildViewById(rootView, id);
      if (fjGroup == null) {
        break missingId;
      }

      id = R.id.fjRv;
      RecyclerView fjRv = ViewBindings.findChildViewById(rootView, id);
      if (fjRv == null) {
        break missingId;
      }

      id = R.id.font_group;
      FrameLayout fontGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontGroup == null) {
        break missingId;
      }

      id = R.id.fontRv;
      RecyclerView fontRv = ViewBindings.findChildViewById(rootView, id);
      if (fontRv == null) {
        break missingId;
      }

      id = R.id.historyFl;
      FrameLayout historyFl = ViewBindings.findChildViewById(rootView, id);
      if (historyFl == null) {
        break missingId;
      }

      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.input_helper;
      LinearLayout inputHelper = ViewBindings.findChildViewById(rootView, id);
      if (inputHelper == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLock;
      TextView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSc;
      ImageView ivSc = ViewBindings.findChildViewById(rootView, id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.searchEntry;
      ConstraintLayout searchEntry = ViewBindings.findChildViewById(rootView, id);
      if (searchEntry == null) {
        break missingId;
      }

      id = R.id.sv;
      RCFontTextView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the layout's root element is not a ConstraintLayout.
      return new WmsActivityAddressChooserBinding((ConstraintLayout) rootView, addr, address,
          addrll, appBar, collectFL, collectRv, fjGroup, fjRv, fontGroup, fontRv, historyFl,
          historyRv, inputHelper, ivClose, ivLock, ivSc, level, searchEntry, sv, tabLayout, tvSave);
    }
    // Gives the full resource name for the message, for example "com.beltetec.mm:id/addr".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it surfaces directly from inflate or bind
    // without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
