/*
 * Binds one option of the main currency choice list: a FrameLayout root with a ThemeShadowLayout
 * sl_root, a name text, a right-hand text and a right-hand image. inflate builds
 * R.layout.item_currency and passes the root to bind. bind resolves the four children in order and
 * either returns them in final fields or throws with the resource name of the first missing id.
 * slRoot is a child found by id, separate from the FrameLayout that getRoot returns.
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
import emmo.charge.app.view.ThemeShadowLayout;

/**
 * 主显货币选择-选项
 */
public final class ItemCurrencyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imvRight;

    @NonNull
    public final ThemeShadowLayout slRoot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRight;

    /**
     * Private; bind calls it only once every child is non-null.
     */
    private ItemCurrencyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvRight,
            @NonNull ThemeShadowLayout slRoot, @NonNull TextView tvName, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.imvRight = imvRight;
        this.slRoot = slRoot;
        this.tvName = tvName;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, not slRoot.
        return rootView;
    }

    @NonNull
    public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root comes back, and the parent only supplies layout
        // params. addView attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_currency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrencyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run imv_right, sl_root, tv_name, tv_right. If imv_right is present but sl_root
        // is missing, id is R.id.sl_root at the break and that name goes in the message. The
        // FrameLayout cast throws if the root is another type.
        missingId: {
            id = R.id.imv_right;
            ImageView imvRight = ViewBindings.findChildViewById(rootView, id);
            if (imvRight == null) {
                break missingId;
            }

            id = R.id.sl_root;
            ThemeShadowLayout slRoot = ViewBindings.findChildViewById(rootView, id);
            if (slRoot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            return new ItemCurrencyBinding((FrameLayout) rootView, imvRight, slRoot, tvName,
                    tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
