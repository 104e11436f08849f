/*
 * Binds the book-cover item layout. Either inflate overload builds R.layout.item_book_cover and
 * hands its root to bind, or a caller can pass bind a view it inflated itself. bind looks up the
 * two required children and wraps them with the root in one holder. Callers then read imvCover and
 * imvSelect directly instead of searching the view tree again.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.base.view.AspectRatioImageView;

/**
 * 账本封面选择项
 */
public final class ItemBookCoverBinding implements ViewBinding {
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final AspectRatioImageView imvCover;

    @NonNull
    public final ImageView imvSelect;

    /**
     * Private, so bind is the only way to get an instance, and every instance holds children
     * already checked as non-null.
     */
    private ItemBookCoverBinding(@NonNull ShadowLayout rootView, @NonNull AspectRatioImageView imvCover,
            @NonNull ImageView imvSelect) {
        this.rootView = rootView;
        this.imvCover = imvCover;
        this.imvSelect = imvSelect;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params here. The view is attached afterwards by addView, and attachToParent true with a
        // null parent fails at that call.
        View root = inflater.inflate(R.layout.item_book_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookCoverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the last lookup tried, so a break leaves the missing one in
        // it. For example, if imv_cover is found but imv_select is not, the message names
        // imv_select. The cast to ShadowLayout throws if the layout root is some other type.
        missingId: {
            id = R.id.imv_cover;
            AspectRatioImageView imvCover = ViewBindings.findChildViewById(rootView, id);
            if (imvCover == null) {
                break missingId;
            }

            id = R.id.imv_select;
            ImageView imvSelect = ViewBindings.findChildViewById(rootView, id);
            if (imvSelect == null) {
                break missingId;
            }

            return new ItemBookCoverBinding((ShadowLayout) rootView, imvCover, imvSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
