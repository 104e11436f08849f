/*
 * Binds the item_vip layout, a LinearLayout root with two required TextViews, tv_content and
 * tv_num. inflate builds the tree and bind checks both ids in that order, throwing with the first
 * missing one's resource name.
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
public final class ItemVipBinding implements ViewBinding {
    
    /**
     * Returned by getRoot; bind casts it to LinearLayout, so the layout root must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvContent;
    
    @NonNull
    public final TextView tvNum;
    
    /**
     * Called only from bind, with both views already found.
     */
    private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
                           @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvNum = tvNum;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation so bind gets the item root; attaching follows only when requested,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.item_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemVipBinding bind(@NonNull View rootView) {
        // Holds the id being checked, which the throw reports after a break.
        int id;
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            
            // Reached only when tv_content exists; if both views are missing, only tv_content is
            // reported.
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            
            // This is the only normal return; every other exit throws.
            return new ItemVipBinding((LinearLayout) rootView, tvContent, tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
