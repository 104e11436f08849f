/*
 * Binds the per-category budget item layout, which matches the "all" budget item plus a
 * TypeIconView for the category icon. inflate builds R.layout.item_budget_type and forwards its
 * root to bind. bind resolves six children in a fixed order, then stores them with the root in
 * final fields. A missing child makes bind throw a NullPointerException carrying the resource name
 * of the first id not found, so a layout that drops or renames a view fails at bind time rather
 * than at first use.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.CircleProgress;
import emmo.charge.app.view.TypeIconView;

/**
 * 流水预算项-分类
 */
public final class ItemBudgetTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleProgress circleProgress;

    @NonNull
    public final TypeIconView imvIcon;

    @NonNull
    public final TextView tvBudgetNum;

    @NonNull
    public final TextView tvExpendNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemain;

    /**
     * Only bind constructs instances, and only after every lookup succeeded.
     */
    private ItemBudgetTypeBinding(@NonNull FrameLayout rootView,
            @NonNull CircleProgress circleProgress, @NonNull TypeIconView imvIcon,
            @NonNull TextView tvBudgetNum, @NonNull TextView tvExpendNum, @NonNull TextView tvName,
            @NonNull TextView tvRemain) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.imvIcon = imvIcon;
        this.tvBudgetNum = tvBudgetNum;
        this.tvExpendNum = tvExpendNum;
        this.tvName = tvName;
        this.tvRemain = tvRemain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same root object bind received, typed as FrameLayout.
        return rootView;
    }

    @NonNull
    public static ItemBudgetTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBudgetTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached, so the returned view is the item itself, not the
        // parent; the optional attach happens just below.
        View root = inflater.inflate(R.layout.item_budget_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBudgetTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order is circleProgress, imv_icon, tv_budget_num, tv_expend_num, tv_name, tv_remain. id
        // carries the last one attempted out of the block, so a null result at imv_icon reports
        // imv_icon even if later views are also absent.
        missingId: {
            id = R.id.circleProgress;
            CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.imv_icon;
            TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvIcon == null) {
                break missingId;
            }

            id = R.id.tv_budget_num;
            TextView tvBudgetNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBudgetNum == null) {
                break missingId;
            }

            id = R.id.tv_expend_num;
            TextView tvExpendNum = ViewBindings.findChildViewById(rootView, id);
            if (tvExpendNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_remain;
            TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvRemain == null) {
                break missingId;
            }

            // The cast to FrameLayout fails with ClassCastException if the supplied root is some
            // other view type.
            return new ItemBudgetTypeBinding((FrameLayout) rootView, circleProgress, imvIcon,
                    tvBudgetNum, tvExpendNum, tvName, tvRemain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
