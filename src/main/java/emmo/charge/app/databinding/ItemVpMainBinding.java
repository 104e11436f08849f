/*
 * Binds the item_vp_main layout, whose FrameLayout root holds the LinearLayout llEmpty and the
 * RecyclerView rvMonth, to typed fields. Both inflate overloads end in the three-argument one,
 * which inflates the layout and passes the root to bind. bind looks up the two children in order
 * and builds the binding only when both are found; otherwise it throws, naming the first id it
 * could not find.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class ItemVpMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvMonth;

    private ItemVpMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
                              @NonNull RecyclerView rvMonth) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rvMonth = rvMonth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVpMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself rather than parent,
        // while parent still supplies layout params; parent must be non-null whenever
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_vp_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVpMainBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one is named in the error below.
        int id;
        missingId:
        {
            id = R.id.ll_empty;
            // findChildViewById is generic and the cast happens at this assignment, so a view with
            // this id but of another class throws ClassCastException here rather than reaching the
            // missing-id branch.
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.rv_month;
            RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvMonth == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root class throws
            // ClassCastException.
            return new ItemVpMainBinding((FrameLayout) rootView, llEmpty, rvMonth);
        }
        // If ll_empty is present but rv_month is not, id still holds rv_month's value, so
        // getResourceName yields the full name in package:type/entry form, for example
        // emmo.charge.app:id/rv_month, and the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
