/*
 * Binds the item_vp_month layout, a LinearLayout root with one RecyclerView child,
 * itemVpMonthRvDate. The inflate overloads funnel into the three-argument one, which inflates the
 * layout, optionally attaches it to parent and hands the root to bind. bind builds the binding
 * only when the child is found and otherwise throws a NullPointerException carrying that child's
 * resource name.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class ItemVpMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView itemVpMonthRvDate;

    private ItemVpMonthBinding(@NonNull LinearLayout rootView,
                               @NonNull RecyclerView itemVpMonthRvDate) {
        this.rootView = rootView;
        this.itemVpMonthRvDate = itemVpMonthRvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVpMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVpMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root instead of
        // parent; when attachToParent is true, parent must not be null, since addView is then
        // called on it.
        View root = inflater.inflate(R.layout.item_vp_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVpMonthBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one is named in the error below.
        int id;
        missingId:
        {
            id = R.id.item_vp_month_rv_date;
            RecyclerView itemVpMonthRvDate = ViewBindings.findChildViewById(rootView, id);
            if (itemVpMonthRvDate == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemVpMonthBinding((LinearLayout) rootView, itemVpMonthRvDate);
        }
        // Only one lookup can fail here, so the message always ends with the resource name of
        // item_vp_month_rv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
