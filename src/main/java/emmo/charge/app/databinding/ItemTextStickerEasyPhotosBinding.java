/*
 * Binds the item_text_sticker_easy_photos layout, a FrameLayout root with one required TextView
 * under id puzzle. The inflate overloads feed bind, which returns a binding only when that
 * TextView exists and otherwise throws with its resource name.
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

import emmo.charge.app.R;

/**
 * <p>Package: emmo.charge.app.databinding
 */
public final class ItemTextStickerEasyPhotosBinding implements ViewBinding {
    
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * Found by id puzzle below the root; it is non-null whenever an instance exists.
     */
    @NonNull
    public final TextView puzzle;
    
    private ItemTextStickerEasyPhotosBinding(@NonNull FrameLayout rootView, @NonNull TextView puzzle) {
        this.rootView = rootView;
        this.puzzle = puzzle;
    }
    
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ItemTextStickerEasyPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates detached so bind receives the item root even when a parent is supplied.
        View root = inflater.inflate(R.layout.item_text_sticker_easy_photos, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemTextStickerEasyPhotosBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.puzzle;
            // Only one id is required, so the break and the throw below can only ever report
            // puzzle.
            TextView puzzle = ViewBindings.findChildViewById(rootView, id);
            if (puzzle == null) {
                break missingId;
            }
            
            // The root must be a FrameLayout for this cast to succeed.
            return new ItemTextStickerEasyPhotosBinding((FrameLayout) rootView, puzzle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
