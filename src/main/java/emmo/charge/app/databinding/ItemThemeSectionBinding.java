/*
 * Binds the item_theme_section layout, a ConstraintLayout root with a single TextView under id
 * tv_name. Both inflate overloads end in bind, which either returns the binding or throws naming
 * tv_name.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemThemeSectionBinding implements ViewBinding {
    
    /**
     * Handed out by getRoot; it must be a ConstraintLayout or the cast in bind fails.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView tvName;
    
    /**
     * Private; only bind constructs instances, after finding tv_name.
     */
    private ItemThemeSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemThemeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemThemeSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only shapes layout params here; adding the view to it is done explicitly
        // below.
        View root = inflater.inflate(R.layout.item_theme_section, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemThemeSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The sole required lookup, so id always equals R.id.tv_name if the throw is reached.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            
            return new ItemThemeSectionBinding((ConstraintLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
