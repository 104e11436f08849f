/*
 * Holds typed references to the ConstraintLayout root of the activity_puzzle_selector_easy_photos
 * layout and thirteen named views under it, three of them RecyclerViews. Either inflate method
 * expands the layout and passes the result to bind. bind locates each view under the root and
 * feeds them to the private constructor, or throws if any one is absent. Once an instance exists,
 * every reference is final and non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.easyphotos.ui.widget.PressedImageView;
import emmo.charge.app.view.easyphotos.ui.widget.PressedTextView;

/**
 * @noinspection ALL
 */
public final class ActivityPuzzleSelectorEasyPhotosBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout, returned by getRoot. It is distinct from rootViewAlbumItems and
     * mSelectorRoot, which are RelativeLayout children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PressedImageView ivAlbumItems;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as plain View, so bind accepts any view class under this ID. Callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View mBackLine;

    @NonNull
    public final RelativeLayout mSelectorRoot;

    @NonNull
    public final View mToolBar;

    @NonNull
    public final View mToolBarBottomLine;

    @NonNull
    public final RelativeLayout rootViewAlbumItems;

    @NonNull
    public final RecyclerView rvAlbumItems;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final RecyclerView rvPreviewSelectedPhotos;

    @NonNull
    public final PressedTextView tvAlbumItems;

    @NonNull
    public final PressedTextView tvDone;

    @NonNull
    public final TextView tvMessage;

    /**
     * Only bind calls this, after its null checks. The arguments follow the same order as the
     * lookups there.
     */
    private ActivityPuzzleSelectorEasyPhotosBinding(@NonNull ConstraintLayout rootView,
            @NonNull PressedImageView ivAlbumItems, @NonNull ImageView ivBack, @NonNull View mBackLine,
            @NonNull RelativeLayout mSelectorRoot, @NonNull View mToolBar, @NonNull View mToolBarBottomLine,
            @NonNull RelativeLayout rootViewAlbumItems, @NonNull RecyclerView rvAlbumItems,
            @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvPreviewSelectedPhotos,
            @NonNull PressedTextView tvAlbumItems, @NonNull PressedTextView tvDone, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.ivAlbumItems = ivAlbumItems;
        this.ivBack = ivBack;
        this.mBackLine = mBackLine;
        this.mSelectorRoot = mSelectorRoot;
        this.mToolBar = mToolBar;
        this.mToolBarBottomLine = mToolBarBottomLine;
        this.rootViewAlbumItems = rootViewAlbumItems;
        this.rvAlbumItems = rvAlbumItems;
        this.rvPhotos = rvPhotos;
        this.rvPreviewSelectedPhotos = rvPreviewSelectedPhotos;
        this.tvAlbumItems = tvAlbumItems;
        this.tvDone = tvDone;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root receives no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the layout root itself. A
        // given parent only supplies layout parameters. Attachment happens on the next lines. With
        // attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_puzzle_selector_easy_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root stays attached to parent whenever attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleSelectorEasyPhotosBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Setting id before each lookup is what lets the throw below name the right view: a break
        // leaves id on the ID whose lookup returned null. Example: with rv_photos missing, the
        // first eight lookups succeed, id becomes R.id.rv_photos, and the error names that
        // resource.
        missingId: {
            id = R.id.iv_album_items;
            // Lookups stop at the first null, so at most one missing view is reported per call.
            PressedImageView ivAlbumItems = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumItems == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.m_back_line;
            View mBackLine = ViewBindings.findChildViewById(rootView, id);
            if (mBackLine == null) {
                break missingId;
            }

            id = R.id.m_selector_root;
            RelativeLayout mSelectorRoot = ViewBindings.findChildViewById(rootView, id);
            if (mSelectorRoot == null) {
                break missingId;
            }

            id = R.id.m_tool_bar;
            View mToolBar = ViewBindings.findChildViewById(rootView, id);
            if (mToolBar == null) {
                break missingId;
            }

            id = R.id.m_tool_bar_bottom_line;
            View mToolBarBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (mToolBarBottomLine == null) {
                break missingId;
            }

            id = R.id.root_view_album_items;
            RelativeLayout rootViewAlbumItems = ViewBindings.findChildViewById(rootView, id);
            if (rootViewAlbumItems == null) {
                break missingId;
            }

            id = R.id.rv_album_items;
            RecyclerView rvAlbumItems = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbumItems == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.rv_preview_selected_photos;
            RecyclerView rvPreviewSelectedPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPreviewSelectedPhotos == null) {
                break missingId;
            }

            id = R.id.tv_album_items;
            PressedTextView tvAlbumItems = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumItems == null) {
                break missingId;
            }

            id = R.id.tv_done;
            PressedTextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast requires the root of the passed tree to be a ConstraintLayout. Any other
            // type fails with ClassCastException, even after all thirteen views were found.
            return new ActivityPuzzleSelectorEasyPhotosBinding((ConstraintLayout) rootView, ivAlbumItems, ivBack,
                    mBackLine, mSelectorRoot, mToolBar, mToolBarBottomLine, rootViewAlbumItems, rvAlbumItems, rvPhotos,
                    rvPreviewSelectedPhotos, tvAlbumItems, tvDone, tvMessage);
        }
        // Reached only through a break. The package:type/name form of the ID makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
