/*
 * Gives typed, named access to the views of the activity_person_center layout. Callers obtain an
 * instance from inflate or inflateWithParent, which inflate that layout and pass the tree to bind,
 * or they call bind on a tree they already have. bind looks up 26 child IDs one after another in a
 * fixed order and throws a NullPointerException naming the first ID that is absent, so a returned
 * binding has every field set. Views declared with a narrower type than View are also type-checked
 * during the lookup, and the root must be a ConstraintLayout. All fields are final and set once by
 * the constructor.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * 个人中心
 */
public final class ActivityPersonCenterBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns; bind casts the view it was given to
     * ConstraintLayout to fill it.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Read from the about ID and must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout aboutLayout;
    /**
     * Read from cl_open_vip; it is a ConstraintLayout nested inside the root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout openVipLayout;
    /**
     * Read from fhview and typed as the app's StatusBarLayout.
     */
    @NonNull
    public final StatusBarLayout statusBar;
    /**
     * Read from iv_agreement. This ID and the other iv_ IDs, except iv_btn_continue, must hold
     * ImageViews.
     */
    @NonNull
    public final ImageView agreementIcon;
    @NonNull
    public final ImageView backIcon;
    /**
     * Read from iv_btn_continue; the view there must be a TextView or subclass.
     */
    @NonNull
    public final TextView continueText;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final ImageView privacyIcon;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final ImageView useCourseIcon;
    @NonNull
    public final ImageView vipStateIcon;
    /**
     * Read from rl_open_vip and must be an ImageView. It is separate from openVipLayout, which
     * comes from cl_open_vip.
     */
    @NonNull
    public final ImageView openVipIcon;
    /**
     * Typed as AppCompatTextView, so the view under service must be that class or a subclass; a
     * plain TextView there makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView serviceText;
    /**
     * desText, idText and nameText come from tv_des, tv_id and tv_name, and each must be a
     * TextView or subclass.
     */
    @NonNull
    public final TextView desText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView nameText;
    /**
     * Read from tv_use_course, with the same AppCompatTextView requirement as serviceText.
     */
    @NonNull
    public final AppCompatTextView useCourseText;
    /**
     * Typed as plain View, so any widget may sit under view_privacy and bind only checks that it
     * exists. The same holds for the four View fields that follow.
     */
    @NonNull
    public final View privacyView;
    @NonNull
    public final View serviceView;
    @NonNull
    public final View suggestionView;
    @NonNull
    public final View useCourseView;
    @NonNull
    public final View userAgreementView;
    /**
     * Read from view_wode_bj and, unlike the View fields above, must be an ImageView.
     */
    @NonNull
    public final ImageView wodeBjIcon;
    /**
     * wireIcon, wireTwo1Icon and wireTwo2Icon come from wire, wire_two_1 and wire_two_2, and bind
     * checks them last, in that order.
     */
    @NonNull
    public final ImageView wireIcon;
    @NonNull
    public final ImageView wireTwo1Icon;
    @NonNull
    public final ImageView wireTwo2Icon;

    /**
     * Takes 27 views positionally with no checks. Many share the ImageView type, so a call with
     * two of them swapped compiles and wires the wrong views. Building an instance here directly
     * skips every lookup and type check in bind.
     */
    public ActivityPersonCenterBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RelativeLayout about,
                                        @NonNull ConstraintLayout clOpenVip,
                                        @NonNull StatusBarLayout fhview,
                                        @NonNull ImageView ivAgreement,
                                        @NonNull ImageView ivBack,
                                        @NonNull TextView ivBtnContinue,
                                        @NonNull ImageView ivHead,
                                        @NonNull ImageView ivPrivacy,
                                        @NonNull ImageView ivTime,
                                        @NonNull ImageView ivUseCourse,
                                        @NonNull ImageView ivVipState,
                                        @NonNull ImageView rlOpenVip,
                                        @NonNull AppCompatTextView service,
                                        @NonNull TextView tvDes,
                                        @NonNull TextView tvId,
                                        @NonNull TextView tvName,
                                        @NonNull AppCompatTextView tvUseCourse,
                                        @NonNull View viewPrivacy,
                                        @NonNull View viewService,
                                        @NonNull View viewSuggestion,
                                        @NonNull View viewUseCourse,
                                        @NonNull View viewUserAgreement,
                                        @NonNull ImageView viewWodeBj,
                                        @NonNull ImageView wire,
                                        @NonNull ImageView wireTwo1,
                                        @NonNull ImageView wireTwo2) {
        this.root = rootView;
        this.aboutLayout = about;
        this.openVipLayout = clOpenVip;
        this.statusBar = fhview;
        this.agreementIcon = ivAgreement;
        this.backIcon = ivBack;
        this.continueText = ivBtnContinue;
        this.headIcon = ivHead;
        this.privacyIcon = ivPrivacy;
        this.timeIcon = ivTime;
        this.useCourseIcon = ivUseCourse;
        this.vipStateIcon = ivVipState;
        this.openVipIcon = rlOpenVip;
        this.serviceText = service;
        this.desText = tvDes;
        this.idText = tvId;
        this.nameText = tvName;
        this.useCourseText = tvUseCourse;
        this.privacyView = viewPrivacy;
        this.serviceView = viewService;
        this.suggestionView = viewSuggestion;
        this.useCourseView = viewUseCourse;
        this.userAgreementView = viewUserAgreement;
        this.wodeBjIcon = viewWodeBj;
        this.wireIcon = wire;
        this.wireTwo1Icon = wireTwo1;
        this.wireTwo2Icon = wireTwo2;
    }

    /**
     * Builds a binding from an existing tree; rootView must contain all 26 IDs and must itself be
     * a ConstraintLayout.
     */
    @NonNull
    public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left unchanged when a lookup returns null, so
        // after the chain it holds the ID that stopped it.
        int id = R.id.about;
        // Casting null succeeds, so this cast only fails when a view with this ID exists but is
        // not a RelativeLayout. That failure is a ClassCastException at this step rather than the
        // missing-view message below.
        RelativeLayout about = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (about != null) {
            id = R.id.cl_open_vip;
            ConstraintLayout clOpenVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clOpenVip != null) {
                id = R.id.fhview;
                // fhview must be a StatusBarLayout; if it is absent, none of the later lookups
                // run.
                StatusBarLayout fhview = (StatusBarLayout) ViewBindings.findChildViewById(rootView, id);
                if (fhview != null) {
                    id = R.id.iv_agreement;
                    ImageView ivAgreement = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAgreement != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivBack != null) {
                            id = R.id.iv_btn_continue;
                            // The view under iv_btn_continue is cast to TextView, so a Button or
                            // any other TextView subclass is accepted.
                            TextView ivBtnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (ivBtnContinue != null) {
                                id = R.id.iv_head;
                                ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivHead != null) {
                                    id = R.id.iv_privacy;
                                    ImageView ivPrivacy = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivPrivacy != null) {
                                        id = R.id.iv_time;
                                        ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivTime != null) {
                                            id = R.id.iv_use_course;
                                            ImageView ivUseCourse = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivUseCourse != null) {
                                                id = R.id.iv_vip_state;
                                                ImageView ivVipState = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivVipState != null) {
                                                    id = R.id.rl_open_vip;
                                                    // The rl_open_vip view is cast to ImageView, so the
                                                    // layout must hold an ImageView or subclass under
                                                    // that ID.
                                                    ImageView rlOpenVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rlOpenVip != null) {
                                                        id = R.id.service;
                                                        // Order matters for error reporting: service is
                                                        // checked before tv_des, tv_id and tv_name, so if
                                                        // several are missing only service is named.
                                                        AppCompatTextView service = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (service != null) {
                                                            id = R.id.tv_des;
                                                            TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvDes != null) {
                                                                id = R.id.tv_id;
                                                                TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvId != null) {
                                                                    id = R.id.tv_name;
                                                                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_use_course;
                                                                        AppCompatTextView tvUseCourse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvUseCourse != null) {
                                                                            id = R.id.view_privacy;
                                                                            // No cast is made for the view_ IDs from here
                                                                            // through view_user_agreement, so any View type
                                                                            // passes and only absence stops the chain.
                                                                            View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewPrivacy != null) {
                                                                                id = R.id.view_service;
                                                                                View viewService = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewService != null) {
                                                                                    id = R.id.view_suggestion;
                                                                                    View viewSuggestion = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewSuggestion != null) {
                                                                                        id = R.id.view_use_course;
                                                                                        View viewUseCourse = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewUseCourse != null) {
                                                                                            id = R.id.view_user_agreement;
                                                                                            View viewUserAgreement = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewUserAgreement != null) {
                                                                                                id = R.id.view_wode_bj;
                                                                                                // view_wode_bj is the only view_ ID cast to a
                                                                                                // narrower type, ImageView.
                                                                                                ImageView viewWodeBj = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewWodeBj != null) {
                                                                                                    id = R.id.wire;
                                                                                                    ImageView wire = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (wire != null) {
                                                                                                        id = R.id.wire_two_1;
                                                                                                        ImageView wireTwo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (wireTwo1 != null) {
                                                                                                            id = R.id.wire_two_2;
                                                                                                            ImageView wireTwo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (wireTwo2 != null) {
                                                                                                                // Reached only when all 26 lookups succeed. The
                                                                                                                // arguments follow the constructor's parameter
                                                                                                                // order, and the root cast here throws
                                                                                                                // ClassCastException if rootView is not a
                                                                                                                // ConstraintLayout.
                                                                                                                return new ActivityPersonCenterBinding((ConstraintLayout) rootView, about, clOpenVip, fhview, ivAgreement, ivBack, ivBtnContinue, ivHead, ivPrivacy, ivTime, ivUseCourse, ivVipState, rlOpenVip, service, tvDes, tvId, tvName, tvUseCourse, viewPrivacy, viewService, viewSuggestion, viewUseCourse, viewUserAgreement, viewWodeBj, wire, wireTwo1, wireTwo2);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with iv_head and tv_name both absent, the chain stops at iv_head, the
        // seventh lookup, so only R.id.iv_head is named; tv_name would show up only after iv_head
        // is restored.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than null being returned, so callers never receive a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against a
        // container at inflate time.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static ActivityPersonCenterBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; passing parent still lets layout parameters be generated for
        // that container.
        View root = inflater.inflate(R.layout.activity_person_center, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the root is added before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root field, typed as ConstraintLayout rather than plain View.
        return root;
    }
}
