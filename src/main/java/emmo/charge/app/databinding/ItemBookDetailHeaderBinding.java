/*
 * Binds the book-detail header layout, which has seven required children: a frame, an image and
 * five text views. inflate creates R.layout.item_book_detail_header and passes its root to bind.
 * bind finds each child by id in a fixed order and stops at the first one missing, throwing with
 * that id's resource name. The holder keeps the root FrameLayout behind getRoot and exposes the
 * children as final fields, so callers set the name, balance, bill count, expense and income text
 * without further lookups.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.base.view.AspectRatioFrameLayout;

public final class ItemBookDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AspectRatioFrameLayout flBook;

    @NonNull
    public final ImageView imvBook;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBillNum;

    @NonNull
    public final TextView tvExpend;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvName;

    /**
     * Reachable only from bind, after each of the seven arguments has passed its null check.
     */
    private ItemBookDetailHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull AspectRatioFrameLayout flBook, @NonNull ImageView imvBook,
            @NonNull TextView tvBalance, @NonNull TextView tvBillNum, @NonNull TextView tvExpend,
            @NonNull TextView tvIncome, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flBook = flBook;
        this.imvBook = imvBook;
        this.tvBalance = tvBalance;
        this.tvBillNum = tvBillNum;
        this.tvExpend = tvExpend;
        this.tvIncome = tvIncome;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view that was passed to bind, cast to FrameLayout; this is the view
        // callers attach or display.
        return rootView;
    }

    @NonNull
    public static ItemBookDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a parent, and the
        // caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false and attaching is done with addView below, so bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_book_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookDetailHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run fl_book, imv_book, tv_balance, tv_bill_num, tv_expend, tv_income, tv_name.
        // When several are absent, only the first in that order is reported, because id is
        // overwritten before each lookup and the break keeps the failing one.
        missingId: {
            id = R.id.fl_book;
            AspectRatioFrameLayout flBook = ViewBindings.findChildViewById(rootView, id);
            if (flBook == null) {
                break missingId;
            }

            id = R.id.imv_book;
            ImageView imvBook = ViewBindings.findChildViewById(rootView, id);
            if (imvBook == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_bill_num;
            TextView tvBillNum = ViewBindings.findChildViewById(rootView, id);
            if (tvBillNum == null) {
                break missingId;
            }

            id = R.id.tv_expend;
            TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
            if (tvExpend == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemBookDetailHeaderBinding((FrameLayout) rootView, flBook, imvBook,
                    tvBalance, tvBillNum, tvExpend, tvIncome, tvName);
        }
        // Reached only after a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
