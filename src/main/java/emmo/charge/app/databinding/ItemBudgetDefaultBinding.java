/*
 * Binds the "all" budget item layout: a CircleProgress plus four text views for budget, expense,
 * name and remaining amount. Either inflate overload builds R.layout.item_budget_default and
 * passes the root to bind. bind checks the five children in turn and either returns a holder or
 * throws naming the first missing id. Holder fields are final and set once, so the view references
 * never change after bind returns.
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

/**
 * 流水预算项-全部
 */
public final class ItemBudgetDefaultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleProgress circleProgress;

    @NonNull
    public final TextView tvBudgetNum;

    @NonNull
    public final TextView tvExpendNum;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRemain;

    private ItemBudgetDefaultBinding(@NonNull FrameLayout rootView,
            @NonNull CircleProgress circleProgress, @NonNull TextView tvBudgetNum,
            @NonNull TextView tvExpendNum, @NonNull TextView tvName, @NonNull TextView tvRemain) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.tvBudgetNum = tvBudgetNum;
        this.tvExpendNum = tvExpendNum;
        this.tvName = tvName;
        this.tvRemain = tvRemain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBudgetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBudgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent but attachToRoot false, the parent's layout params are applied to the root
        // while it stays detached. addView then attaches it only when asked, and needs parent to
        // be non-null in that case.
        View root = inflater.inflate(R.layout.item_budget_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBudgetDefaultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup share one error path below. Because id is
        // reassigned before each lookup, it names the missing view. For example, if circleProgress
        // and tv_budget_num are found but tv_expend_num is not, id is R.id.tv_expend_num.
        missingId: {
            id = R.id.circleProgress;
            CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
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

            // Casting to FrameLayout throws ClassCastException, before the constructor runs, when
            // bind gets a root that is not a FrameLayout.
            return new ItemBudgetDefaultBinding((FrameLayout) rootView, circleProgress, tvBudgetNum,
                    tvExpendNum, tvName, tvRemain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
