/*
 * Binds the item_type_percent layout, a LinearLayout root with a TypeIconView, a ProgressBar and
 * four TextViews. inflate creates the view tree detached, attaches it only on request, and passes
 * it to bind. bind resolves the six ids in a fixed order, builds the binding once all of them are
 * found, and otherwise throws with the resource name of the first missing id. Views are held in
 * final public fields set once in the private constructor.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
public final class ItemTypePercentBinding implements ViewBinding {
    
    /**
     * The layout's top view, cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TypeIconView imvIcon;
    
    /**
     * Looked up by R.id.progressBar, an id that keeps camel case unlike the others here.
     */
    @NonNull
    public final ProgressBar progressBar;
    
    @NonNull
    public final TextView tvAmount;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvNum;
    
    @NonNull
    public final TextView tvRank;
    
    /**
     * The arguments arrive in the same order in which bind resolves them.
     */
    private ItemTypePercentBinding(@NonNull LinearLayout rootView, @NonNull TypeIconView imvIcon,
                                   @NonNull ProgressBar progressBar, @NonNull TextView tvAmount,
                                   @NonNull TextView tvName, @NonNull TextView tvNum,
                                   @NonNull TextView tvRank) {
        this.rootView = rootView;
        this.imvIcon = imvIcon;
        this.progressBar = progressBar;
        this.tvAmount = tvAmount;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvRank = tvRank;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemTypePercentBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root has no parent layout params, since no parent is known.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemTypePercentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot stays false so that root is the item view, not the parent.
        View root = inflater.inflate(R.layout.item_type_percent, parent, false);
        // Requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemTypePercentBinding bind(@NonNull View rootView) {
        // Updated before each lookup; after a break it holds the id that failed.
        int id;
        // Each null check breaks out of this block to the shared error path.
        missingId:
        {
            id = R.id.imv_icon;
            TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvIcon == null) {
                break missingId;
            }
            
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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
            
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            
            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }
            
            // All six lookups succeeded; the LinearLayout cast throws if the root is of another
            // type.
            return new ItemTypePercentBinding((LinearLayout) rootView, imvIcon, progressBar, tvAmount,
                    tvName, tvNum, tvRank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with progressBar missing, imv_icon is found, id is R.id.progressBar at the
        // break, and the message names it; the four TextViews are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
