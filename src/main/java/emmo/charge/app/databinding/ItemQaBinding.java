/*
 * Holds the two text views of the QA item layout, tvCn and tvEn, under a LinearLayout root.
 * inflate inflates the layout detached, adds the root to the parent only on request, and then
 * calls bind. bind looks up tv_cn and then tv_en. It builds the binding only if both exist and
 * otherwise throws with the missing resource's name.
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

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemQaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvEn;

    private ItemQaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCn, @NonNull TextView tvEn) {
        this.rootView = rootView;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflating with attach false keeps the item as the returned root, and passing the parent
        // still gives it the parent's layout params. If attachToParent is true, a null parent
        // makes the next line throw.
        View root = inflater.inflate(R.layout.item_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQaBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return. Control then falls to the error below while
        // id still holds the failing lookup.
        missingId:
        {
            id = R.id.tv_cn;
            TextView tvCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tv_en;
            TextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemQaBinding((LinearLayout) rootView, tvCn, tvEn);
        }
        // If both views are missing, only tv_cn is named, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
