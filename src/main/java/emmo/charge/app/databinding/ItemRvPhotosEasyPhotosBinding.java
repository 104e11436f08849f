/*
 * Inflates or wraps the item_rv_photos_easy_photos layout and keeps typed references to five of
 * its child views, each found by id once so callers need not search the tree again. Both inflate
 * overloads end in bind, which looks up the ids in a fixed order and builds the instance only when
 * all five exist; otherwise it throws, naming the first id it could not find. Every field is final
 * and set only in the private constructor, which only bind calls, so a returned binding never
 * holds a null view.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.easyphotos.ui.widget.PressedImageView;

/**
 * <p>Package: emmo.charge.app.databinding
 * 继承ViewBinding，并且提供视图View的getRoot的方法，返回的是整个item 的布局view，这里是ConstraintLayout
 */
public final class ItemRvPhotosEasyPhotosBinding implements ViewBinding {
    
    /**
     * Set once from the view that bind received; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Found under R.id.iv_photo; it is non-null whenever an instance exists, because bind throws
     * before constructing otherwise.
     */
    @NonNull
    public final PressedImageView ivPhoto;
    
    @NonNull
    public final ImageView ivPlay;
    
    @NonNull
    public final TextView tvSelector;
    
    @NonNull
    public final TextView tvType;
    
    @NonNull
    public final View vSelector;
    
    /**
     * Private, so the only way to get an instance is bind, which passes views it has already
     * checked for null.
     */
    private ItemRvPhotosEasyPhotosBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull PressedImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull TextView tvSelector,
                                          @NonNull TextView tvType, @NonNull View vSelector) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.ivPlay = ivPlay;
        this.tvSelector = tvSelector;
        this.tvType = tvType;
        this.vSelector = vSelector;
    }
    
    /**
     * 得到此item布局的ViewBinding布局级view，这里是ConstraintLayout
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so the returned view
        // is the item root rather than the parent, which is what bind needs. Passing parent still
        // lets the inflater build layout params that fit it.
        View root = inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false);
        // A true flag requires a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemRvPhotosEasyPhotosBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the first view that
        // was not found.
        int id;
        // Any break leaves this labeled block, skips the constructor call and falls through to the
        // throw below.
        missingId:
        {
            id = R.id.iv_photo;
            PressedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }
            
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }
            
            id = R.id.tv_selector;
            TextView tvSelector = ViewBindings.findChildViewById(rootView, id);
            if (tvSelector == null) {
                break missingId;
            }
            
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            
            id = R.id.v_selector;
            View vSelector = ViewBindings.findChildViewById(rootView, id);
            if (vSelector == null) {
                break missingId;
            }
            
            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemRvPhotosEasyPhotosBinding((ConstraintLayout) rootView, ivPhoto, ivPlay,
                    tvSelector, tvType, vSelector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break. For example, if iv_play is absent, iv_photo was found, id still
        // equals R.id.iv_play, and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
