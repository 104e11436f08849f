/*
 * Binds the item_vp_day layout, whose root is a SquareRelativeLayout, to two TextViews and to the
 * root itself. inflate feeds bind, which looks up item_vp_day_tv_day and then tv_charge and reuses
 * the root as rlRoot without any lookup; a missing id makes bind throw with that id's resource
 * name.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.datepicker.SquareRelativeLayout;

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemVpDayBinding implements ViewBinding {
    
    /**
     * The same object as rlRoot.
     */
    @NonNull
    private final SquareRelativeLayout rootView;
    
    @NonNull
    public final TextView itemVpDayTvDay;
    
    /**
     * Assigned from the root view in bind rather than found by id, so it equals getRoot().
     */
    @NonNull
    public final SquareRelativeLayout rlRoot;
    
    @NonNull
    public final TextView tvCharge;
    
    private ItemVpDayBinding(@NonNull SquareRelativeLayout rootView,
                             @NonNull TextView itemVpDayTvDay,
                             @NonNull SquareRelativeLayout rlRoot, @NonNull TextView tvCharge) {
        this.rootView = rootView;
        this.itemVpDayTvDay = itemVpDayTvDay;
        this.rlRoot = rlRoot;
        this.tvCharge = tvCharge;
    }
    
    @NonNull
    @Override
    public SquareRelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemVpDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemVpDayBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so bind receives the item root; attaching happens below only when
        // asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vp_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemVpDayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.item_vp_day_tv_day;
            TextView itemVpDayTvDay = ViewBindings.findChildViewById(rootView, id);
            if (itemVpDayTvDay == null) {
                break missingId;
            }
            
            // No lookup, so this step never breaks, and id still holds R.id.item_vp_day_tv_day
            // until the next lookup; a root of another type throws ClassCastException.
            SquareRelativeLayout rlRoot = (SquareRelativeLayout) rootView;
            
            id = R.id.tv_charge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }
            
            // rootView and rlRoot are given the same reference.
            return new ItemVpDayBinding((SquareRelativeLayout) rootView, itemVpDayTvDay, rlRoot,
                    tvCharge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If tv_charge is missing, id is R.id.tv_charge at the break and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
