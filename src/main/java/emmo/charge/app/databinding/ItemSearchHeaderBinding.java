/*
 * Wraps the item_search_header layout in a FrameLayout-rooted binding that exposes one
 * ShadowLayout and five TextViews by id. Either inflate overload creates the view tree and passes
 * it to bind, and bind can also wrap a tree that was inflated elsewhere. bind resolves the six ids
 * in declaration order and stops at the first one it cannot find, throwing with that id's resource
 * name, so no partly filled instance is ever created. The fields are final and public for direct
 * access once binding succeeds.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemSearchHeaderBinding implements ViewBinding {
    
    /**
     * The inflated top-level view; bind casts it to FrameLayout, so the layout's root must be one.
     */
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * Found under sl_export and typed as a ShadowLayout, so the layout must declare a compatible
     * view there or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShadowLayout slExport;
    
    @NonNull
    public final TextView tvExpend;
    
    @NonNull
    public final TextView tvExport;
    
    @NonNull
    public final TextView tvIncome;
    
    @NonNull
    public final TextView tvNum;
    
    @NonNull
    public final TextView tvTotal;
    
    /**
     * Only bind calls this, and only after every lookup has succeeded.
     */
    private ItemSearchHeaderBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout slExport,
                                    @NonNull TextView tvExpend, @NonNull TextView tvExport,
                                    @NonNull TextView tvIncome, @NonNull TextView tvNum,
                                    @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.slExport = slExport;
        this.tvExpend = tvExpend;
        this.tvExport = tvExport;
        this.tvIncome = tvIncome;
        this.tvNum = tvNum;
        this.tvTotal = tvTotal;
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false on purpose: with true, inflate would return the parent instead of
        // the item root that bind expects.
        View root = inflater.inflate(R.layout.item_search_header, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the error path can report which id failed.
        int id;
        // Each null check breaks out of this block to the shared error path after it.
        missingId:
        {
            id = R.id.sl_export;
            ShadowLayout slExport = ViewBindings.findChildViewById(rootView, id);
            if (slExport == null) {
                break missingId;
            }
            
            id = R.id.tv_expend;
            TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
            if (tvExpend == null) {
                break missingId;
            }
            
            id = R.id.tv_export;
            TextView tvExport = ViewBindings.findChildViewById(rootView, id);
            if (tvExport == null) {
                break missingId;
            }
            
            id = R.id.tv_income;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }
            
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            
            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }
            
            // All six views were found; building the binding here is the only normal exit.
            return new ItemSearchHeaderBinding((FrameLayout) rootView, slExport, tvExpend, tvExport,
                    tvIncome, tvNum, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if tv_income is missing, the lookups of sl_export, tv_expend and tv_export
        // succeed, id is left at R.id.tv_income, and the NullPointerException names that resource;
        // tv_num and tv_total are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
