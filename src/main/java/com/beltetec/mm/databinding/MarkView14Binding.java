/*
 * Wraps one inflated mark_view_14 layout and exposes its root ConstraintLayout plus 36 descendant
 * views as final fields, so callers can reach them without their own id lookups. The inflate
 * overloads build the view tree and pass its root to bind, which resolves every child id in a
 * fixed sequence and stops at the first one that is absent. Only bind calls the constructor after
 * all lookups succeed, so every field of a returned instance is non-null. Instances hold no other
 * state, and the same views stay reachable for as long as the binding is kept.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;
import com.beltetec.wms.views.OutlineTextView;

public final class MarkView14Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView identifierTitle;

    @NonNull
    public final FontTextView date;

    @NonNull
    public final AppCompatImageView iconType;

    @NonNull
    public final AppCompatImageView inlineIconType;

    @NonNull
    public final AppCompatTextView latLng;

    @NonNull
    public final AppCompatTextView location;

    @NonNull
    public final AppCompatTextView secondaryTitle;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final FontTextView time;

    @NonNull
    public final AppCompatTextView tip;

    @NonNull
    public final OutlineTextView title;

    @NonNull
    public final OutlineTextView inlineTitle;

    /**
     * Holds the view found under R.id.atvTitle_no; its static type is plain View, so no
     * widget-specific calls are available through it.
     */
    @NonNull
    public final View titleNo;

    /**
     * Holds the view found under R.id.bllWaterMarkId43; the field name and the id differ, so
     * searches in the layout file must use the id.
     */
    @NonNull
    public final ConstraintLayout waterMarkContainer;

    @NonNull
    public final View bottomMargin;

    /**
     * Holds the view found under R.id.clTiltle.
     */
    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final CardView iconContainer;

    /**
     * Holds the view found under R.id.inTitle.
     */
    @NonNull
    public final ConstraintLayout innerTitleLayout;

    /**
     * Holds the view found under R.id.item_bg, while itemBackgroundValue below comes from
     * R.id.item_bg_value.
     */
    @NonNull
    public final RCFrameLayout itemBackground;

    @NonNull
    public final View itemBackgroundValue;

    /**
     * Holds the view found under R.id.iv_vip.
     */
    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final LinearLayout bottomTimeLayout;

    @NonNull
    public final LinearLayout identifierLayout;

    @NonNull
    public final LinearLayout latLngLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout tipLayout;

    /**
     * Holds the view found under R.id.ll_title.
     */
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final View middleMargin;

    @NonNull
    public final FixedRecyclerView addItemsList;

    @NonNull
    public final RelativeLayout titleParentLayout;

    @NonNull
    public final FontTextView timeText;

    /**
     * Holds the view found under R.id.timeText_bottom, and timeTextGroup below comes from
     * R.id.timeText_group.
     */
    @NonNull
    public final FontTextView bottomTimeText;

    @NonNull
    public final FrameLayout timeTextGroup;

    @NonNull
    public final View topMargin;

    @NonNull
    public final AppCompatTextView weatherTip;

    /**
     * Takes views purely by position and stores each one in the field listed at the same place.
     * Many neighbouring parameters share a type, such as the run of AppCompatTextView parameters,
     * so swapping two arguments still compiles and silently binds the wrong view. Any change to
     * this parameter list must be mirrored exactly in the call at the end of bind.
     */
    public MarkView14Binding(@NonNull final ConstraintLayout rootView,
                             @NonNull final AppCompatTextView IdentifierTittle,
                             @NonNull final FontTextView atvDate,
                             @NonNull final AppCompatImageView atvIconType,
                             @NonNull final AppCompatImageView atvIconTypeInline,
                             @NonNull final AppCompatTextView atvLatLng,
                             @NonNull final AppCompatTextView atvLocation,
                             @NonNull final AppCompatTextView atvSecondaryTitle,
                             @NonNull final AppCompatTextView atvSubtitle,
                             @NonNull final FontTextView atvTime,
                             @NonNull final AppCompatTextView atvTip,
                             @NonNull final OutlineTextView atvTitle,
                             @NonNull final OutlineTextView atvTitleInline,
                             @NonNull final View atvTitleNo,
                             @NonNull final ConstraintLayout bllWaterMarkId43,
                             @NonNull final View bottomMarginView,
                             @NonNull final ConstraintLayout clTiltle,
                             @NonNull final CardView iconContainer,
                             @NonNull final ConstraintLayout inTitle,
                             @NonNull final RCFrameLayout itemBg,
                             @NonNull final View itemBgValue,
                             @NonNull final ImageView ivVip,
                             @NonNull final LinearLayout llBottomTime,
                             @NonNull final LinearLayout llIdentifier,
                             @NonNull final LinearLayout llLatLng,
                             @NonNull final LinearLayout llLocation,
                             @NonNull final LinearLayout llTip,
                             @NonNull final LinearLayout llTitle,
                             @NonNull final LinearLayout llWeather,
                             @NonNull final View middleMarginView,
                             @NonNull final FixedRecyclerView rcvAddItems,
                             @NonNull final RelativeLayout rlTitleParent,
                             @NonNull final FontTextView timeText,
                             @NonNull final FontTextView timeTextBottom,
                             @NonNull final FrameLayout timeTextGroup,
                             @NonNull final View topMarginView,
                             @NonNull final AppCompatTextView weatherTip) {
        // Parameter names follow the layout ids while field names do not, for example
        // bllWaterMarkId43 is stored as waterMarkContainer and clTiltle as titleContainer.
        this.rootLayout = rootView;
        this.identifierTitle = IdentifierTittle;
        this.date = atvDate;
        this.iconType = atvIconType;
        this.inlineIconType = atvIconTypeInline;
        this.latLng = atvLatLng;
        this.location = atvLocation;
        this.secondaryTitle = atvSecondaryTitle;
        this.subtitle = atvSubtitle;
        this.time = atvTime;
        this.tip = atvTip;
        this.title = atvTitle;
        this.inlineTitle = atvTitleInline;
        this.titleNo = atvTitleNo;
        this.waterMarkContainer = bllWaterMarkId43;
        this.bottomMargin = bottomMarginView;
        this.titleContainer = clTiltle;
        this.iconContainer = iconContainer;
        this.innerTitleLayout = inTitle;
        this.itemBackground = itemBg;
        this.itemBackgroundValue = itemBgValue;
        this.vipIcon = ivVip;
        this.bottomTimeLayout = llBottomTime;
        this.identifierLayout = llIdentifier;
        this.latLngLayout = llLatLng;
        this.locationLayout = llLocation;
        this.tipLayout = llTip;
        this.titleLayout = llTitle;
        this.weatherLayout = llWeather;
        this.middleMargin = middleMarginView;
        this.addItemsList = rcvAddItems;
        this.titleParentLayout = rlTitleParent;
        this.timeText = timeText;
        this.bottomTimeText = timeTextBottom;
        this.timeTextGroup = timeTextGroup;
        this.topMargin = topMarginView;
        this.weatherTip = weatherTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument, so callers add this
        // view to a hierarchy rather than any inner container.
        return rootLayout;
    }

    @NonNull
    public static MarkView14Binding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkView14Binding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent,
                                            final boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent while leaving the view unattached. Attaching happens below only on request, and
        // the root returned here is always the inflated view itself.
        final View root = inflater.inflate(R.layout.mark_view_14, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, so that
            // combination requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkView14Binding bind(@NonNull final View rootView) {
        // Holds the id being looked up; each step sets it before the lookup, so after a break it
        // still names the id that failed.
        int id;
        // Any missing view leaves this labeled block through break, skipping the constructor call
        // and falling through to the exception below; only success returns from inside it.
        missingId:
        {
            id = R.id.Identifier_tittle;
            // Lookups run in this fixed order and stop at the first null, so when several ids are
            // absent only the earliest one in this sequence is reported. If a view exists under
            // the id but has another type, the assignment throws ClassCastException instead of
            // taking the missing-id path.
            final AppCompatTextView IdentifierTittle = ViewBindings.findChildViewById(rootView, id);
            if (IdentifierTittle == null) {
                break missingId;
            }

            id = R.id.atvDate;
            final FontTextView atvDate = ViewBindings.findChildViewById(rootView, id);
            if (atvDate == null) {
                break missingId;
            }

            id = R.id.atvIconType;
            final AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
            if (atvIconType == null) {
                break missingId;
            }

            id = R.id.atvIconTypeInline;
            final AppCompatImageView atvIconTypeInline = ViewBindings.findChildViewById(rootView, id);
            if (atvIconTypeInline == null) {
                break missingId;
            }

            id = R.id.atvLatLng;
            final AppCompatTextView atvLatLng = ViewBindings.findChildViewById(rootView, id);
            if (atvLatLng == null) {
                break missingId;
            }

            id = R.id.atvLocation;
            final AppCompatTextView atvLocation = ViewBindings.findChildViewById(rootView, id);
            if (atvLocation == null) {
                break missingId;
            }

            id = R.id.atvSecondaryTitle;
            final AppCompatTextView atvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvSecondaryTitle == null) {
                break missingId;
            }

            id = R.id.atvSubtitle;
            final AppCompatTextView atvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (atvSubtitle == null) {
                break missingId;
            }

            id = R.id.atvTime;
            final FontTextView atvTime = ViewBindings.findChildViewById(rootView, id);
            if (atvTime == null) {
                break missingId;
            }

            id = R.id.atvTip;
            final AppCompatTextView atvTip = ViewBindings.findChildViewById(rootView, id);
            if (atvTip == null) {
                break missingId;
            }

            id = R.id.atvTitle;
            final OutlineTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvTitle == null) {
                break missingId;
            }

            id = R.id.atvTitleInline;
            final OutlineTextView atvTitleInline = ViewBindings.findChildViewById(rootView, id);
            if (atvTitleInline == null) {
                break missingId;
            }

            id = R.id.atvTitle_no;
            final View atvTitleNo = ViewBindings.findChildViewById(rootView, id);
            if (atvTitleNo == null) {
                break missingId;
            }

            id = R.id.bllWaterMarkId43;
            final ConstraintLayout bllWaterMarkId43 = ViewBindings.findChildViewById(rootView, id);
            if (bllWaterMarkId43 == null) {
                break missingId;
            }

            id = R.id.bottomMarginView;
            final View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMarginView == null) {
                break missingId;
            }

            id = R.id.clTiltle;
            final ConstraintLayout clTiltle = ViewBindings.findChildViewById(rootView, id);
            if (clTiltle == null) {
                break missingId;
            }

            id = R.id.iconContainer;
            final CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.inTitle;
            final ConstraintLayout inTitle = ViewBindings.findChildViewById(rootView, id);
            if (inTitle == null) {
                break missingId;
            }

            id = R.id.item_bg;
            final RCFrameLayout itemBg = ViewBindings.findChildViewById(rootView, id);
            if (itemBg == null) {
                break missingId;
            }

            id = R.id.item_bg_value;
            final View itemBgValue = ViewBindings.findChildViewById(rootView, id);
            if (itemBgValue == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            final ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.llBottomTime;
            final LinearLayout llBottomTime = ViewBindings.findChildViewById(rootView, id);
            if (llBottomTime == null) {
                break missingId;
            }

            id = R.id.llIdentifier;
            final LinearLayout llIdentifier = ViewBindings.findChildViewById(rootView, id);
            if (llIdentifier == null) {
                break missingId;
            }

            id = R.id.llLatLng;
            final LinearLayout llLatLng = ViewBindings.findChildViewById(rootView, id);
            if (llLatLng == null) {
                break missingId;
            }

            id = R.id.llLocation;
            final LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.llTip;
            final LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.ll_title;
            final LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.llWeather;
            final LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.middleMarginView;
            final View middleMarginView = ViewBindings.findChildViewById(rootView, id);
            if (middleMarginView == null) {
                break missingId;
            }

            id = R.id.rcvAddItems;
            final FixedRecyclerView rcvAddItems = ViewBindings.findChildViewById(rootView, id);
            if (rcvAddItems == null) {
                break missingId;
            }

            id = R.id.rlTitleParent;
            final RelativeLayout rlTitleParent = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleParent == null) {
                break missingId;
            }

            id = R.id.timeText;
            final FontTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeText_bottom;
            final FontTextView timeTextBottom = ViewBindings.findChildViewById(rootView, id);
            if (timeTextBottom == null) {
                break missingId;
            }

            id = R.id.timeText_group;
            final FrameLayout timeTextGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeTextGroup == null) {
                break missingId;
            }

            id = R.id.topMarginView;
            final View topMarginView = ViewBindings.findChildViewById(rootView, id);
            if (topMarginView == null) {
                break missingId;
            }

            id = R.id.weatherTip;
            final AppCompatTextView weatherTip = ViewBindings.findChildViewById(rootView, id);
            if (weatherTip == null) {
                break missingId;
            }

            // The root itself is never looked up by id; it is cast directly, so passing a view
            // whose class is not ConstraintLayout throws ClassCastException even when all children
            // are present.
            return new MarkView14Binding((ConstraintLayout) rootView, IdentifierTittle, atvDate,
                    atvIconType, atvIconTypeInline, atvLatLng, atvLocation, atvSecondaryTitle,
                    atvSubtitle, atvTime, atvTip, atvTitle, atvTitleInline,
                    atvTitleNo, bllWaterMarkId43, bottomMarginView, clTiltle,
                    iconContainer, inTitle, itemBg, itemBgValue,
                    ivVip, llBottomTime, llIdentifier, llLatLng,
                    llLocation, llTip, llTitle, llWeather,
                    middleMarginView, rcvAddItems, rlTitleParent, timeText,
                    timeTextBottom, timeTextGroup, topMarginView, weatherTip);
        }
        // Turns the failing numeric id into its full resource name in the package:type/entry form,
        // so a missing date view yields a message ending in id/atvDate.
        final String missingId = rootView.getResources().getResourceName(id);
        // Failing loudly here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
