/*
 * Binds the children of the activity_main layout into one object of final references, so callers
 * reach each view without repeated lookups. Callers either call inflate, which inflates the layout
 * and hands the tree to bind, or pass an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order inside a labeled block. The first lookup that comes back null
 * breaks out, and the id held at that moment becomes a resource name in a NullPointerException.
 * Only when every lookup succeeds does the constructor run, with the root cast to ConstraintLayout
 * and exposed through getRoot.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.gd.glrecord.egl.texture.EglRenderView;
import com.beltetec.mm.R;
import com.beltetec.mm.page.map.PhotoLineView;
import com.beltetec.mm.widget.CameraLayoutHelper;
import com.beltetec.mm.widget.ClickTransparentImage;
import com.beltetec.mm.widget.ClickTransparentTextView;
import com.beltetec.mm.widget.CountDownTimeView;
import com.beltetec.mm.widget.OptionView;
import com.beltetec.mm.widget.StateTextView;
import com.beltetec.mm.widget.StatusBarLayout;
import com.beltetec.mm.widget.WaterMarkBgView;
import com.beltetec.wms.views.CameraScaleView;
import com.beltetec.wms.views.VDHLayout;
import com.beltetec.wms.views.XRTHView;

/**
 * Implements the ViewBinding contract, whose single requirement is getRoot. Every field is public
 * final and assigned once in the constructor, so a binding never changes which views it points at.
 * Views reached through bind are never null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, narrowed to ConstraintLayout. A layout whose
   * root is another class fails with a ClassCastException in bind, and only after all child
   * lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adView;

  @NonNull
  public final SurfaceView cameraOnTextureSurfaceView;

  @NonNull
  public final CameraScaleView cameraScale;

  @NonNull
  public final ConstraintLayout clBitmapPreview;

  @NonNull
  public final ConstraintLayout clCameraMore;

  @NonNull
  public final FrameLayout clCameraOptions;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final VDHLayout dragView;

  @NonNull
  public final EglRenderView glRenderView;

  @NonNull
  public final CameraLayoutHelper helper;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ClickTransparentImage ivLight;

  @NonNull
  public final WaterMarkBgView ivMarkBg;

  @NonNull
  public final ClickTransparentImage ivOption;

  @NonNull
  public final ImageView ivPhotoImage;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView ivRecordTime;

  @NonNull
  public final ClickTransparentImage ivSure;

  @NonNull
  public final ClickTransparentImage ivSwitch;

  @NonNull
  public final AppCompatImageView ivTakeCamera;

  @NonNull
  public final ImageView ivVipSign;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final LinearLayout locationItem;

  @NonNull
  public final RCLinearLayout locationViewGroup;

  @NonNull
  public final ImageView mainInviteMoney;

  @NonNull
  public final FrameLayout noPermission;

  @NonNull
  public final OptionView optionView;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final PhotoLineView photoView;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * A ConstraintLayout Group is itself a View found by id like the others. It is used to change
   * the visibility of the views it references together, not to lay out children.
   */
  @NonNull
  public final Group recordGroup;

  @NonNull
  public final LinearLayout recordLl;

  @NonNull
  public final LinearLayout refreshItem;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final LinearLayout takeContainerRl;

  @NonNull
  public final FrameLayout takeEffect;

  /**
   * Like recordGroup, this is a ConstraintLayout Group. Setting its visibility affects the views
   * it references, so a caller that changes one of those views alone may be overridden when the
   * group is updated.
   */
  @NonNull
  public final Group takeGroup;

  @NonNull
  public final RCFontTextView tvHowto;

  @NonNull
  public final ClickTransparentTextView tvLocation;

  @NonNull
  public final ClickTransparentTextView tvMy;

  @NonNull
  public final ClickTransparentTextView tvPhoto;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ClickTransparentTextView tvRephotograph;

  @NonNull
  public final ClickTransparentTextView tvShare;

  @NonNull
  public final StateTextView tvTakePhoto;

  @NonNull
  public final StateTextView tvTakeVideo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ClickTransparentTextView tvWaterMark;

  @NonNull
  public final CountDownTimeView viewCountdown;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * The field is named xrthView, but both the layout id and the constructor parameter are xrth.
   * Searching for one name will not find the others.
   */
  @NonNull
  public final XRTHView xrthView;

  /**
   * Parameters are taken positionally, in the same order as the fields. bind passes its locals in
   * that order, and many parameters share a type (ImageView, LinearLayout,
   * ClickTransparentTextView). Swapping two of the same type would still compile but would bind
   * each field to the wrong view.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adView,
      @NonNull SurfaceView cameraOnTextureSurfaceView, @NonNull CameraScaleView cameraScale,
      @NonNull ConstraintLayout clBitmapPreview, @NonNull ConstraintLayout clCameraMore,
      @NonNull FrameLayout clCameraOptions, @NonNull ConstraintLayout clPreview,
      @NonNull VDHLayout dragView, @NonNull EglRenderView glRenderView,
      @NonNull CameraLayoutHelper helper, @NonNull ImageView ivFocus,
      @NonNull ClickTransparentImage ivLight, @NonNull WaterMarkBgView ivMarkBg,
      @NonNull ClickTransparentImage ivOption, @NonNull ImageView ivPhotoImage,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRecord, @NonNull TextView ivRecordTime,
      @NonNull ClickTransparentImage ivSure, @NonNull ClickTransparentImage ivSwitch,
      @NonNull AppCompatImageView ivTakeCamera, @NonNull ImageView ivVipSign,
      @NonNull ImageView locationButton, @NonNull LinearLayout locationItem,
      @NonNull RCLinearLayout locationViewGroup, @NonNull ImageView mainInviteMoney,
      @NonNull FrameLayout noPermission, @NonNull OptionView optionView, @NonNull LinearLayout photo,
      @NonNull PhotoLineView photoView, @NonNull FrameLayout previewContainer,
      @NonNull Group recordGroup, @NonNull LinearLayout recordLl, @NonNull LinearLayout refreshItem,
      @NonNull StatusBarLayout statusBar, @NonNull LinearLayout takeContainerRl,
      @NonNull FrameLayout takeEffect, @NonNull Group takeGroup, @NonNull RCFontTextView tvHowto,
      @NonNull ClickTransparentTextView tvLocation, @NonNull ClickTransparentTextView tvMy,
      @NonNull ClickTransparentTextView tvPhoto, @NonNull TextView tvRecord,
      @NonNull ClickTransparentTextView tvRephotograph, @NonNull ClickTransparentTextView tvShare,
      @NonNull StateTextView tvTakePhoto, @NonNull StateTextView tvTakeVideo,
      @NonNull TextView tvTips, @NonNull ClickTransparentTextView tvWaterMark,
      @NonNull CountDownTimeView viewCountdown, @NonNull PreviewView viewFinder,
      @NonNull XRTHView xrth) {
    // Only stores the references. The @NonNull annotations are not checked at run time, so
    // non-null fields depend on callers going through bind, which refuses to reach this point
    // while any lookup is null.
    this.rootView = rootView;
    this.adView = adView;
    this.cameraOnTextureSurfaceView = cameraOnTextureSurfaceView;
    this.cameraScale = cameraScale;
    this.clBitmapPreview = clBitmapPreview;
    this.clCameraMore = clCameraMore;
    this.clCameraOptions = clCameraOptions;
    this.clPreview = clPreview;
    this.dragView = dragView;
    this.glRenderView = glRenderView;
    this.helper = helper;
    this.ivFocus = ivFocus;
    this.ivLight = ivLight;
    this.ivMarkBg = ivMarkBg;
    this.ivOption = ivOption;
    this.ivPhotoImage = ivPhotoImage;
    this.ivPreview = ivPreview;
    this.ivRecord = ivRecord;
    this.ivRecordTime = ivRecordTime;
    this.ivSure = ivSure;
    this.ivSwitch = ivSwitch;
    this.ivTakeCamera = ivTakeCamera;
    this.ivVipSign = ivVipSign;
    this.locationButton = locationButton;
    this.locationItem = locationItem;
    this.locationViewGroup = locationViewGroup;
    this.mainInviteMoney = mainInviteMoney;
    this.noPermission = noPermission;
    this.optionView = optionView;
    this.photo = photo;
    this.photoView = photoView;
    this.previewContainer = previewContainer;
    this.recordGroup = recordGroup;
    this.recordLl = recordLl;
    this.refreshItem = refreshItem;
    this.statusBar = statusBar;
    this.takeContainerRl = takeContainerRl;
    this.takeEffect = takeEffect;
    this.takeGroup = takeGroup;
    this.tvHowto = tvHowto;
    this.tvLocation = tvLocation;
    this.tvMy = tvMy;
    this.tvPhoto = tvPhoto;
    this.tvRecord = tvRecord;
    this.tvRephotograph = tvRephotograph;
    this.tvShare = tvShare;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakeVideo = tvTakeVideo;
    this.tvTips = tvTips;
    this.tvWaterMark = tvWaterMark;
    this.viewCountdown = viewCountdown;
    this.viewFinder = viewFinder;
    // The only assignment where the parameter name (xrth) differs from the field name (xrthView).
    this.xrthView = xrth;
  }

  /**
   * Returns the view that bind received. Any layout params it carries come from how it was
   * inflated, not from this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when the caller will place the view itself, for example as an activity
   * content view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means layout_ attributes on the root element are not turned
    // into LayoutParams, because there is no parent to create them. Whoever later adds the view
    // supplies its own.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for two things: generating the root's LayoutParams from XML and, when
   * attachToParent is true, receiving the new view. With attachToParent false the parent only
   * shapes the params and is left unchanged.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller wants attaching. When LayoutInflater
    // attaches by itself, it returns the parent instead of the layout root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching separately keeps the parent-derived LayoutParams on root. The view handed to bind
    // is then the inflated layout itself, whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child that is absent surfaces here as a NullPointerException from bind, after
    // the view may already have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry every id listed below. If any id
   * is missing, the method throws instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A successful run returns from inside this block. A break jumps past its closing brace, so
    // the code after the block runs only when a lookup has failed, with id still holding the
    // failing id.
    missingId: {
      // Lookups run in the order of the fields, and each one stops the method on failure. If
      // iv_focus and tv_tips were both absent, only iv_focus would be reported, since it is
      // checked first.
      id = R.id.ad_view;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // return type means a view that has this id but is of another class throws a
      // ClassCastException on assignment rather than yielding null.
      ImageView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Each step reuses id, so id always names the lookup in progress. That lets the single error
      // path after the block report whichever step broke out.
      id = R.id.cameraOnTexture_surfaceView;
      SurfaceView cameraOnTextureSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraOnTextureSurfaceView == null) {
        break missingId;
      }

      id = R.id.camera_scale;
      CameraScaleView cameraScale = ViewBindings.findChildViewById(rootView, id);
      if (cameraScale == null) {
        break missingId;
      }

      id = R.id.cl_bitmap_preview;
      ConstraintLayout clBitmapPreview = ViewBindings.findChildViewById(rootView, id);
      if (clBitmapPreview == null) {
        break missingId;
      }

      id = R.id.cl_camera_more;
      ConstraintLayout clCameraMore = ViewBindings.findChildViewById(rootView, id);
      if (clCameraMore == null) {
        break missingId;
      }

      id = R.id.cl_camera_options;
      FrameLayout clCameraOptions = ViewBindings.findChildViewById(rootView, id);
      if (clCameraOptions == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.dragView;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.glRenderView;
      EglRenderView glRenderView = ViewBindings.findChildViewById(rootView, id);
      if (glRenderView == null) {
        break missingId;
      }

      // The view is assigned to a field of type CameraLayoutHelper. A view with this id but a
      // different class in the layout fails with a cast error here, not with the missing-view
      // message.
      id = R.id.helper;
      CameraLayoutHelper helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ClickTransparentImage ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_mark_bg;
      WaterMarkBgView ivMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkBg == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ClickTransparentImage ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_photo_image;
      ImageView ivPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_time;
      TextView ivRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTime == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ClickTransparentImage ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ClickTransparentImage ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_take_camera;
      AppCompatImageView ivTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeCamera == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      id = R.id.location_button;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_item;
      LinearLayout locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.location_view_group;
      RCLinearLayout locationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationViewGroup == null) {
        break missingId;
      }

      id = R.id.main_invite_money;
      ImageView mainInviteMoney = ViewBindings.findChildViewById(rootView, id);
      if (mainInviteMoney == null) {
        break missingId;
      }

      id = R.id.noPermission;
      FrameLayout noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.optionView;
      OptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoLineView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // Groups are resolved by id like any other view. If two views shared one id, the search
      // would bind whichever it reaches first.
      id = R.id.record_group;
      Group recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.record_ll;
      LinearLayout recordLl = ViewBindings.findChildViewById(rootView, id);
      if (recordLl == null) {
        break missingId;
      }

      id = R.id.refresh_item;
      LinearLayout refreshItem = ViewBindings.findChildViewById(rootView, id);
      if (refreshItem == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.take_container_rl;
      LinearLayout takeContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (takeContainerRl == null) {
        break missingId;
      }

      id = R.id.takeEffect;
      FrameLayout takeEffect = ViewBindings.findChildViewById(rootView, id);
      if (takeEffect == null) {
        break missingId;
      }

      id = R.id.take_group;
      Group takeGroup = ViewBindings.findChildViewById(rootView, id);
      if (takeGroup == null) {
        break missingId;
      }

      id = R.id.tv_howto;
      RCFontTextView tvHowto = ViewBindings.findChildViewById(rootView, id);
      if (tvHowto == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ClickTransparentTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_my;
      ClickTransparentTextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      ClickTransparentTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rephotograph;
      ClickTransparentTextView tvRephotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvRephotograph == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ClickTransparentTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      StateTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      StateTextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      ClickTransparentTextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.view_countdown;
      CountDownTimeView viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all required ids were found.
      id = R.id.xrth;
      XRTHView xrth = ViewBindings.findChildViewById(rootView, id);
      if (xrth == null) {
        break missingId;
      }

      // The cast happens only after every child is known to exist, so a root of the wrong class
      // fails here with a ClassCastException, not with the missing-view error. Arguments are
      // positional and must keep the constructor's parameter order.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView,
          cameraOnTextureSurfaceView, cameraScale, clBitmapPreview, clCameraMore, clCameraOptions,
          clPreview, dragView, glRenderView, helper, ivFocus, ivLight, ivMarkBg, ivOption,
          ivPhotoImage, ivPreview, ivRecord, ivRecordTime, ivSure, ivSwitch, ivTakeCamera,
          ivVipSign, locationButton, locationItem, locationViewGroup, mainInviteMoney, noPermission,
          optionView, photo, photoView, previewContainer, recordGroup, recordLl, refreshItem,
          statusBar, takeContainerRl, takeEffect, takeGroup, tvHowto, tvLocation, tvMy, tvPhoto,
          tvRecord, tvRephotograph, tvShare, tvTakePhoto, tvTakeVideo, tvTips, tvWaterMark,
          viewCountdown, viewFinder, xrth);
    }
    // getResourceName turns the numeric id into the form package:id/entry, for example one ending
    // in id/iv_focus, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resolved name appended. Callers see the first missing id
    // in lookup order, never a list of every absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
