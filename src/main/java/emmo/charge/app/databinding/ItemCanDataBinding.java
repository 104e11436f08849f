/*
 * Binds a two-column key and value row: a LinearLayout root with two FontWeightTextView children,
 * tv_key and tv_value. inflate creates R.layout.item_can_data and passes its root to bind. bind
 * finds both children and returns them as final fields, or throws naming the first missing id.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.FontWeightTextView;

public final class ItemCanDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontWeightTextView tvKey;

    @NonNull
    public final FontWeightTextView tvValue;

    /**
     * Only bind calls this, after both text views were found non-null.
     */
    private ItemCanDataBinding(@NonNull LinearLayout rootView, @NonNull FontWeightTextView tvKey,
            @NonNull FontWeightTextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCanDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCanDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always receives the row itself; attaching with a null parent
        // would throw at addView.
        View root = inflater.inflate(R.layout.item_can_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCanDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // tv_key is checked before tv_value, so when both are absent the message names tv_key. The
        // cast to LinearLayout throws if the root is another type.
        missingId: {
            id = R.id.tv_key;
            FontWeightTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            FontWeightTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ItemCanDataBinding((LinearLayout) rootView, tvKey, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
