/*
 * Binds a charge detail row: a category icon and five text views for amount, name, note, rank and
 * time, under a LinearLayout root. Callers get an instance from either inflate overload, which
 * builds R.layout.item_charge_detail and passes its root on, or from bind on an existing view.
 * bind resolves the six children in order and stops at the first missing one, throwing a
 * NullPointerException with its resource name. On success every field refers to a found view, and
 * the references stay fixed for the binding's lifetime.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.TypeIconView;

public final class ItemChargeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypeIconView imvIcon;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvTime;

    /**
     * Private constructor; bind is its sole caller, so no field can be null.
     */
    private ItemChargeDetailBinding(@NonNull LinearLayout rootView, @NonNull TypeIconView imvIcon,
            @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvNote,
            @NonNull TextView tvRank, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imvIcon = imvIcon;
        this.tvAmount = tvAmount;
        this.tvName = tvName;
        this.tvNote = tvNote;
        this.tvRank = tvRank;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, which is the view to add to a list or container.
        return rootView;
    }

    @NonNull
    public static ItemChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the inflater returns the row, not the parent. addView below
        // attaches it only on request and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_charge_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChargeDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups go imv_icon, tv_amount, tv_name, tv_note, tv_rank, tv_time, with id set before
        // each. If only tv_note is missing, the break leaves id at R.id.tv_note and the message
        // names it.
        missingId: {
            id = R.id.imv_icon;
            TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvIcon == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for a root of another type.
            return new ItemChargeDetailBinding((LinearLayout) rootView, imvIcon, tvAmount, tvName,
                    tvNote, tvRank, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
