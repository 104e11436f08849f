/*
 * Binds the layout_password layout: a LinearLayout root with four ImageViews imvCircle1 to
 * imvCircle4, the ImageView imvDelete, the LinearLayout llCircle, ten TextViews tv0 to tv9 and the
 * TextView tvHint. Both inflate overloads lead to the three-argument one, which inflates the
 * layout and passes the root to bind. bind checks all seventeen children in a fixed order and
 * builds the binding only when every one is present; the first one missing aborts with a
 * NullPointerException naming its resource.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class LayoutPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each imvCircle field is bound from its own id, imv_circle_1 through imv_circle_4, so the
     * four are separate views rather than a list.
     */
    @NonNull
    public final ImageView imvCircle1;
    @NonNull
    public final ImageView imvCircle2;
    @NonNull
    public final ImageView imvCircle3;
    @NonNull
    public final ImageView imvCircle4;
    @NonNull
    public final ImageView imvDelete;
    /**
     * llCircle is bound separately from the four circle ImageViews, so code holding this binding
     * can reach that container as well as each circle.
     */
    @NonNull
    public final LinearLayout llCircle;
    /**
     * The ten digit fields map one to one onto ids tv_0 through tv_9; there is no array, so code
     * that handles them together has to name each one.
     */
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tv8;
    @NonNull
    public final TextView tv9;
    @NonNull
    public final TextView tvHint;

    /**
     * Private, so bind is the only way an instance is made, and every argument has already passed
     * bind's null checks.
     */
    private LayoutPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCircle1,
                                  @NonNull ImageView imvCircle2, @NonNull ImageView imvCircle3,
                                  @NonNull ImageView imvCircle4, @NonNull ImageView imvDelete,
                                  @NonNull LinearLayout llCircle, @NonNull TextView tv0, @NonNull TextView tv1,
                                  @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
                                  @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
                                  @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.imvCircle1 = imvCircle1;
        this.imvCircle2 = imvCircle2;
        this.imvCircle3 = imvCircle3;
        this.imvCircle4 = imvCircle4;
        this.imvDelete = imvDelete;
        this.llCircle = llCircle;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the password root rather than parent; parent
        // must be non-null whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.layout_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPasswordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one is named in the error below.
        int id;
        missingId:
        {
            // The lookups run in field order: four circles, delete, circle row, digits 0 to 9,
            // then the hint, so a layout with several missing views reports only the earliest of
            // them in this sequence.
            id = R.id.imv_circle_1;
            // The cast to ImageView happens at this assignment, so a view with this id of another
            // class throws ClassCastException here rather than reaching the missing-id branch.
            ImageView imvCircle1 = ViewBindings.findChildViewById(rootView, id);
            if (imvCircle1 == null) {
                break missingId;
            }

            id = R.id.imv_circle_2;
            ImageView imvCircle2 = ViewBindings.findChildViewById(rootView, id);
            if (imvCircle2 == null) {
                break missingId;
            }

            id = R.id.imv_circle_3;
            ImageView imvCircle3 = ViewBindings.findChildViewById(rootView, id);
            if (imvCircle3 == null) {
                break missingId;
            }

            id = R.id.imv_circle_4;
            ImageView imvCircle4 = ViewBindings.findChildViewById(rootView, id);
            if (imvCircle4 == null) {
                break missingId;
            }

            id = R.id.imv_delete;
            ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
            if (imvDelete == null) {
                break missingId;
            }

            id = R.id.ll_circle;
            LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
            if (llCircle == null) {
                break missingId;
            }

            // The digit views are checked in numeric order; if tv_3 and tv_7 are both absent, the
            // loop of checks stops at tv_3 and the message names only tv_3.
            id = R.id.tv_0;
            TextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv_7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv_8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv_9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            // tv_hint is checked last, so it is reported as missing only when the other sixteen
            // views were all found.
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException.
            return new LayoutPasswordBinding((LinearLayout) rootView, imvCircle1, imvCircle2, imvCircle3,
                    imvCircle4, imvDelete, llCircle, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvHint);
        }
        // id still holds the failed lookup's value, so getResourceName yields a name in
        // package:type/entry form, for example emmo.charge.app:id/tv_3, and the message ends with
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
