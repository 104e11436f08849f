/*
 * Binds the add-budget-type layout (R.layout.activity_add_budget_type) to typed, final fields: a
 * ThemeBgView root and five descendant views. inflate builds the tree and hands it to bind, which
 * looks up each id in turn. bind throws a NullPointerException naming the first id it cannot find,
 * so a returned instance has every field non-null.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.EditDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityAddBudgetTypeBinding implements ViewBinding {
    @NonNull
    private final ThemeBgView rootView;

    @NonNull
    public final EditDialog dvAdd;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvAdd;

    /**
     * Only bind calls this, after it has checked each argument for null.
     */
    private ActivityAddBudgetTypeBinding(@NonNull ThemeBgView rootView, @NonNull EditDialog dvAdd,
            @NonNull ImageView imvClose, @NonNull LinearLayout llRoot,
            @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvAdd) {
        this.rootView = rootView;
        this.dvAdd = dvAdd;
        this.imvClose = imvClose;
        this.llRoot = llRoot;
        this.rlTop = rlTop;
        this.rvAdd = rvAdd;
    }

    @Override
    @NonNull
    public ThemeBgView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBudgetTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false makes the inflater return the layout's own root instead of parent, while
     * parent still provides LayoutParams. When attachToParent is true the root is added here,
     * which needs a non-null parent.
     */
    @NonNull
    public static ActivityAddBudgetTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_budget_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBudgetTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw, with id left at the failed lookup. For
        // example, a layout lacking rv_add reports rv_add after the four earlier lookups succeed.
        missingId: {
            id = R.id.dv_add;
            // A view found under this id but of another class throws a ClassCastException at the
            // assignment rather than taking the break.
            EditDialog dvAdd = ViewBindings.findChildViewById(rootView, id);
            if (dvAdd == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_add;
            RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
            if (rvAdd == null) {
                break missingId;
            }

            // Casting the root to ThemeBgView throws a ClassCastException if bind is given a view
            // of another class.
            return new ActivityAddBudgetTypeBinding((ThemeBgView) rootView, dvAdd, imvClose, llRoot,
                    rlTop, rvAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
