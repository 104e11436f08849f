/*
 * Binds one row of the asset picker list: a RelativeLayout root holding an asset image, a
 * selection image and name and note text views. inflate builds R.layout.item_choose_assets and
 * forwards the root to bind. bind finds the four children in a fixed order and returns a holder,
 * or throws naming the first id it could not find. Callers update the row through the public final
 * fields.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

/**
 * 选择资产-列表项
 */
public final class ItemChooseAssetsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imvAssets;

    @NonNull
    public final ImageView imvChoose;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    /**
     * Only bind creates instances, after all four lookups succeeded.
     */
    private ItemChooseAssetsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imvAssets, @NonNull ImageView imvChoose, @NonNull TextView tvName,
            @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.imvAssets = imvAssets;
        this.imvChoose = imvChoose;
        this.tvName = tvName;
        this.tvNote = tvNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is the row. When attachToParent is true, addView
        // on the next line attaches it, and a null parent throws there.
        View root = inflater.inflate(R.layout.item_choose_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseAssetsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Order is imv_assets, imv_choose, tv_name, tv_note, and id still holds the last attempted
        // id at each break. For example, if both images are found but tv_name is absent, the
        // message reports tv_name.
        missingId: {
            id = R.id.imv_assets;
            ImageView imvAssets = ViewBindings.findChildViewById(rootView, id);
            if (imvAssets == null) {
                break missingId;
            }

            id = R.id.imv_choose;
            ImageView imvChoose = ViewBindings.findChildViewById(rootView, id);
            if (imvChoose == null) {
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

            // Casting to RelativeLayout throws if bind is handed a root of another type.
            return new ItemChooseAssetsBinding((RelativeLayout) rootView, imvAssets, imvChoose,
                    tvName, tvNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
