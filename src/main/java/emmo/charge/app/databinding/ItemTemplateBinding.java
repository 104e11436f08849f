/*
 * Binds the item_template layout, a RelativeLayout holding an ImageView with id imv_check and a
 * TextView with id tv_name. inflate builds the tree and bind checks both ids, throwing with the
 * missing id's resource name before any instance exists.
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
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemTemplateBinding implements ViewBinding {
    
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final ImageView imvCheck;
    
    @NonNull
    public final TextView tvName;
    
    private ItemTemplateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvCheck,
                                @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imvCheck = imvCheck;
        this.tvName = tvName;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attachment happens below, and only when
        // asked.
        View root = inflater.inflate(R.layout.item_template, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemTemplateBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw can name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.imv_check;
            ImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
            if (imvCheck == null) {
                break missingId;
            }
            
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            
            // Fails with ClassCastException if the layout root is not a RelativeLayout.
            return new ItemTemplateBinding((RelativeLayout) rootView, imvCheck, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With imv_check missing, tv_name is never looked up and the message names imv_check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
