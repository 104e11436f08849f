/*
 * Binds the item_theme layout, rooted at a LinearLayout, to eight views: an
 * AspectRatioFrameLayout, an ImageView, two LinearLayouts, two ShadowLayouts, a ThemeBgView and a
 * TextView. The inflate overloads produce the tree and hand it to bind, which looks up seven ids
 * in order and reuses the root itself as llRoot. The first missing id aborts bind with a
 * NullPointerException naming it, so an instance always carries every view.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.AspectRatioFrameLayout;

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemThemeBinding implements ViewBinding {
    
    /**
     * The same object as llRoot; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final AspectRatioFrameLayout flItem;
    
    @NonNull
    public final ImageView imvChoose;
    
    @NonNull
    public final LinearLayout llPoint;
    
    /**
     * Not looked up by id: bind assigns the root view here, so llRoot and getRoot() refer to one
     * view.
     */
    @NonNull
    public final LinearLayout llRoot;
    
    @NonNull
    public final ShadowLayout slPoint1;
    
    @NonNull
    public final ShadowLayout slPoint2;
    
    @NonNull
    public final ThemeBgView themeBgView;
    
    @NonNull
    public final TextView tvName;
    
    /**
     * bind passes the same reference as both rootView and llRoot.
     */
    private ItemThemeBinding(@NonNull LinearLayout rootView, @NonNull AspectRatioFrameLayout flItem,
                             @NonNull ImageView imvChoose, @NonNull LinearLayout llPoint,
                             @NonNull LinearLayout llRoot, @NonNull ShadowLayout slPoint1,
                             @NonNull ShadowLayout slPoint2, @NonNull ThemeBgView themeBgView,
                             @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flItem = flItem;
        this.imvChoose = imvChoose;
        this.llPoint = llPoint;
        this.llRoot = llRoot;
        this.slPoint1 = slPoint1;
        this.slPoint2 = slPoint2;
        this.themeBgView = themeBgView;
        this.tvName = tvName;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the item root, which bind needs
        // for its lookups and for the llRoot cast.
        View root = inflater.inflate(R.layout.item_theme, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemThemeBinding bind(@NonNull View rootView) {
        // Holds the id in progress; the llRoot step leaves it unchanged because it does no lookup.
        int id;
        missingId:
        {
            id = R.id.fl_item;
            AspectRatioFrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
            if (flItem == null) {
                break missingId;
            }
            
            id = R.id.imv_choose;
            ImageView imvChoose = ViewBindings.findChildViewById(rootView, id);
            if (imvChoose == null) {
                break missingId;
            }
            
            id = R.id.ll_point;
            // A nested LinearLayout found under ll_point, distinct from the root.
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }
            
            // No lookup is done here, so this step can never break out; a root that is not a
            // LinearLayout throws ClassCastException instead.
            LinearLayout llRoot = (LinearLayout) rootView;
            
            id = R.id.sl_point_1;
            ShadowLayout slPoint1 = ViewBindings.findChildViewById(rootView, id);
            if (slPoint1 == null) {
                break missingId;
            }
            
            id = R.id.sl_point_2;
            ShadowLayout slPoint2 = ViewBindings.findChildViewById(rootView, id);
            if (slPoint2 == null) {
                break missingId;
            }
            
            // This id keeps camel case, unlike the snake_case ids around it.
            id = R.id.themeBgView;
            ThemeBgView themeBgView = ViewBindings.findChildViewById(rootView, id);
            if (themeBgView == null) {
                break missingId;
            }
            
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            
            // The first and fifth arguments are the same root view.
            return new ItemThemeBinding((LinearLayout) rootView, flItem, imvChoose, llPoint, llRoot,
                    slPoint1, slPoint2, themeBgView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if sl_point_2 is missing, the lookups up to sl_point_1 pass, id stays at
        // R.id.sl_point_2 and the message names it; themeBgView and tv_name are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
