/*
 * Binds the add-gold layout (R.layout.activity_add_gold) to an object holding a ThemeBgView root
 * and thirty typed references to its descendants. Among these are four EditTexts, a ScrollView,
 * and the CalendarDialog and ContentDialog views. Both inflate overloads funnel into bind, which
 * is also the entry point for a view tree inflated elsewhere. bind resolves the ids one after
 * another and abandons at the first absent one, throwing a NullPointerException that carries its
 * resource name. So an instance exists only when every lookup succeeded and the root is a
 * ThemeBgView. All references are final and set once in the constructor.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.FontWeightTextView;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.dialog.CalendarDialog;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityAddGoldBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is typed as ThemeBgView so getRoot can return the
     * concrete type.
     */
    @NonNull
    private final ThemeBgView rootView;

    @NonNull
    public final CalendarDialog dvCalendar;

    @NonNull
    public final ContentDialog dvContent;

    @NonNull
    public final EditText etChannel;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etWeight;

    /**
     * Declared as RelativeLayout, so the view under fl_pic must be a RelativeLayout or subclass,
     * or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final RelativeLayout flPic;

    @NonNull
    public final ImageView imvCheck;

    @NonNull
    public final ImageView imvCleanWeight;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final ImageView imvDown;

    @NonNull
    public final ImageView imvGoldLevel;

    @NonNull
    public final ImageView imvGuard;

    @NonNull
    public final ImageView imvPic;

    @NonNull
    public final ImageView imvPicRightArrow;

    @NonNull
    public final ImageView imvRightArrow;

    @NonNull
    public final ImageView imvUp;

    @NonNull
    public final LinearLayout llChannel;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llInner;

    @NonNull
    public final LinearLayout llPrice;

    /**
     * bind finds this among the root's descendants, so it is a view inside the ThemeBgView root,
     * not the root itself.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final ThemeShadowLayout slRemark;

    @NonNull
    public final ScrollView svRoot;

    @NonNull
    public final TextView tvBottomHint;

    @NonNull
    public final FontWeightTextView tvDate;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so bind accepts any view class under view_block, and callers get only
     * View methods unless they cast.
     */
    @NonNull
    public final View viewBlock;

    /**
     * Private, so instances come only from bind, which passes in references it has already checked
     * for null, in the same order as these parameters.
     */
    private ActivityAddGoldBinding(@NonNull ThemeBgView rootView, @NonNull CalendarDialog dvCalendar,
            @NonNull ContentDialog dvContent, @NonNull EditText etChannel, @NonNull EditText etPrice,
            @NonNull EditText etRemark, @NonNull EditText etWeight, @NonNull RelativeLayout flPic,
            @NonNull ImageView imvCheck, @NonNull ImageView imvCleanWeight,
            @NonNull ImageView imvClose, @NonNull ImageView imvDown, @NonNull ImageView imvGoldLevel,
            @NonNull ImageView imvGuard, @NonNull ImageView imvPic,
            @NonNull ImageView imvPicRightArrow, @NonNull ImageView imvRightArrow,
            @NonNull ImageView imvUp, @NonNull LinearLayout llChannel, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llInner, @NonNull LinearLayout llPrice, @NonNull LinearLayout llRoot,
            @NonNull RelativeLayout rlBottom, @NonNull ThemeShadowLayout slRemark,
            @NonNull ScrollView svRoot, @NonNull TextView tvBottomHint,
            @NonNull FontWeightTextView tvDate, @NonNull TextView tvFinish, @NonNull TextView tvTitle,
            @NonNull View viewBlock) {
        this.rootView = rootView;
        this.dvCalendar = dvCalendar;
        this.dvContent = dvContent;
        this.etChannel = etChannel;
        this.etPrice = etPrice;
        this.etRemark = etRemark;
        this.etWeight = etWeight;
        this.flPic = flPic;
        this.imvCheck = imvCheck;
        this.imvCleanWeight = imvCleanWeight;
        this.imvClose = imvClose;
        this.imvDown = imvDown;
        this.imvGoldLevel = imvGoldLevel;
        this.imvGuard = imvGuard;
        this.imvPic = imvPic;
        this.imvPicRightArrow = imvPicRightArrow;
        this.imvRightArrow = imvRightArrow;
        this.imvUp = imvUp;
        this.llChannel = llChannel;
        this.llDate = llDate;
        this.llInner = llInner;
        this.llPrice = llPrice;
        this.llRoot = llRoot;
        this.rlBottom = rlBottom;
        this.slRemark = slRemark;
        this.svRoot = svRoot;
        this.tvBottomHint = tvBottomHint;
        this.tvDate = tvDate;
        this.tvFinish = tvFinish;
        this.tvTitle = tvTitle;
        this.viewBlock = viewBlock;
    }

    /**
     * Overrides ViewBinding's View-typed getRoot with the narrower ThemeBgView, which holds
     * because bind cast the root before constructing.
     */
    @Override
    @NonNull
    public ThemeBgView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no LayoutParams are built from the XML root's layout
     * attributes and nothing is attached.
     */
    @NonNull
    public static ActivityAddGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * parent, and parent only supplies LayoutParams. When attachToParent is true the root is added
     * by hand before bind, so parent must be non-null then, and a failure in bind leaves the root
     * already added to parent.
     */
    @NonNull
    public static ActivityAddGoldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_gold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddGoldBinding bind(@NonNull View rootView) {
        // Assigned before each findChildViewById call, so after a break it names exactly the
        // lookup that returned null.
        int id;
        // Thirty lookups run in the fixed order shown, and each ends the block with a break on
        // null. For example, a layout lacking both imv_guard and tv_finish reports imv_guard,
        // since it is checked first, and never reaches tv_finish.
        missingId: {
            id = R.id.dv_calendar;
            // findChildViewById scans the children of rootView and their subtrees, returning null
            // when there is no match or rootView is not a ViewGroup. A match of the wrong class
            // throws a ClassCastException at this assignment instead of breaking.
            CalendarDialog dvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (dvCalendar == null) {
                break missingId;
            }

            id = R.id.dv_content;
            ContentDialog dvContent = ViewBindings.findChildViewById(rootView, id);
            if (dvContent == null) {
                break missingId;
            }

            id = R.id.et_channel;
            EditText etChannel = ViewBindings.findChildViewById(rootView, id);
            if (etChannel == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.et_weight;
            EditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            RelativeLayout flPic = ViewBindings.findChildViewById(rootView, id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.imv_check;
            ImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
            if (imvCheck == null) {
                break missingId;
            }

            id = R.id.imv_clean_weight;
            ImageView imvCleanWeight = ViewBindings.findChildViewById(rootView, id);
            if (imvCleanWeight == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.imv_down;
            ImageView imvDown = ViewBindings.findChildViewById(rootView, id);
            if (imvDown == null) {
                break missingId;
            }

            id = R.id.imv_gold_level;
            ImageView imvGoldLevel = ViewBindings.findChildViewById(rootView, id);
            if (imvGoldLevel == null) {
                break missingId;
            }

            id = R.id.imv_guard;
            ImageView imvGuard = ViewBindings.findChildViewById(rootView, id);
            if (imvGuard == null) {
                break missingId;
            }

            id = R.id.imv_pic;
            ImageView imvPic = ViewBindings.findChildViewById(rootView, id);
            if (imvPic == null) {
                break missingId;
            }

            id = R.id.imv_pic_right_arrow;
            ImageView imvPicRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imvPicRightArrow == null) {
                break missingId;
            }

            id = R.id.imv_right_arrow;
            ImageView imvRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imvRightArrow == null) {
                break missingId;
            }

            id = R.id.imv_up;
            ImageView imvUp = ViewBindings.findChildViewById(rootView, id);
            if (imvUp == null) {
                break missingId;
            }

            id = R.id.ll_channel;
            LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
            if (llChannel == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_inner;
            LinearLayout llInner = ViewBindings.findChildViewById(rootView, id);
            if (llInner == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.sl_remark;
            ThemeShadowLayout slRemark = ViewBindings.findChildViewById(rootView, id);
            if (slRemark == null) {
                break missingId;
            }

            id = R.id.sv_root;
            ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.tv_bottom_hint;
            TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomHint == null) {
                break missingId;
            }

            id = R.id.tv_date;
            // The view under tv_date must be a FontWeightTextView or subclass; a plain TextView
            // there fails the cast at this assignment rather than returning null.
            FontWeightTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_block;
            View viewBlock = ViewBindings.findChildViewById(rootView, id);
            if (viewBlock == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null. The cast of
            // rootView throws a ClassCastException if bind received a root of another class, and
            // that error does not carry the missing-id message.
            return new ActivityAddGoldBinding((ThemeBgView) rootView, dvCalendar, dvContent,
                    etChannel, etPrice, etRemark, etWeight, flPic, imvCheck, imvCleanWeight, imvClose,
                    imvDown, imvGoldLevel, imvGuard, imvPic, imvPicRightArrow, imvRightArrow, imvUp,
                    llChannel, llDate, llInner, llPrice, llRoot, rlBottom, slRemark, svRoot,
                    tvBottomHint, tvDate, tvFinish, tvTitle, viewBlock);
        }
        // Converts the int id held from the failed lookup into its "package:type/entry" resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is the same whichever view is absent, so only the message text tells
        // which id failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
