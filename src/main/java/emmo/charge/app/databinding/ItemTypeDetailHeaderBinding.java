/*
 * Binds the item_type_detail_header layout, a LinearLayout root holding a TypeIconView and three
 * TextViews that are reachable through final public fields. Inflation runs through the
 * three-argument inflate, which always passes its result to bind. bind looks up imv_icon,
 * tv_amount, tv_num and tv_title in that order and throws at the first one that is absent, so a
 * returned binding never holds a null view.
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

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemTypeDetailHeaderBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Typed as TypeIconView; the layout must declare a compatible class under imv_icon or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TypeIconView imvIcon;
    
    @NonNull
    public final TextView tvAmount;
    
    @NonNull
    public final TextView tvNum;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Private; instances come only from bind.
     */
    private ItemTypeDetailHeaderBinding(@NonNull LinearLayout rootView,
                                        @NonNull TypeIconView imvIcon, @NonNull TextView tvAmount,
                                        @NonNull TextView tvNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imvIcon = imvIcon;
        this.tvAmount = tvAmount;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemTypeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemTypeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Detached inflation keeps the return value the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_type_detail_header, parent, false);
        // A null parent with attachToParent true fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemTypeDetailHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can read the last id tried.
        int id;
        missingId:
        {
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
            
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            // Reached only after all four lookups returned non-null; the root must be a
            // LinearLayout for the cast.
            return new ItemTypeDetailHeaderBinding((LinearLayout) rootView, imvIcon, tvAmount, tvNum,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For instance, a layout without tv_num passes the first two lookups, breaks with id at
        // R.id.tv_num and reports that name; tv_title is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
