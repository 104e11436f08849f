/*
 * Holds typed references to the root FrameLayout of the activity_puzzle_easy_photos layout and to
 * twenty-one named views inside it, so callers can reach each one without repeated lookups. Both
 * inflate methods build the view tree and pass it to bind. Callers can also call bind directly on
 * a tree inflated elsewhere. bind finds every required view under the root and hands them to the
 * private constructor. A binding is either complete, with every field non-null, or bind throws and
 * no instance exists. All fields are final, so the references never change after construction.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.easyphotos.models.puzzle.DegreeSeekBar;
import emmo.charge.app.view.easyphotos.models.puzzle.PuzzleView;
import emmo.charge.app.view.easyphotos.ui.widget.PressedTextView;

/**
 * @noinspection ALL
 */
public final class ActivityPuzzleEasyPhotosBinding implements ViewBinding {
    /**
     * The top-level view of the layout. It is private and exposed only through getRoot, while the
     * child views are public fields.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DegreeSeekBar degreeSeekBar;

    @NonNull
    public final ContentDialog dvContent;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ImageView ivCorner;

    @NonNull
    public final ImageView ivFlip;

    @NonNull
    public final ImageView ivMirror;

    @NonNull
    public final ImageView ivPadding;

    @NonNull
    public final ImageView ivReplace;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final RelativeLayout mBottomLayout;

    /**
     * A RelativeLayout child found by its own ID. It is separate from rootView, which is the outer
     * FrameLayout that getRoot returns.
     */
    @NonNull
    public final RelativeLayout mRootView;

    @NonNull
    public final RelativeLayout mTopBar;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final PuzzleView puzzleView;

    @NonNull
    public final RecyclerView rvPuzzleTemplate;

    @NonNull
    public final PressedTextView tvBack;

    @NonNull
    public final TextView tvDone;

    @NonNull
    public final TextView tvTemplate;

    @NonNull
    public final TextView tvTextSticker;

    /**
     * Private, so instances come only from bind, which has already rejected every null. The
     * parameter order matches the lookup order in bind.
     */
    private ActivityPuzzleEasyPhotosBinding(@NonNull FrameLayout rootView, @NonNull DegreeSeekBar degreeSeekBar,
            @NonNull ContentDialog dvContent, @NonNull FloatingActionButton fab, @NonNull ImageView ivCorner,
            @NonNull ImageView ivFlip, @NonNull ImageView ivMirror, @NonNull ImageView ivPadding,
            @NonNull ImageView ivReplace, @NonNull ImageView ivRotate, @NonNull LinearLayout llMenu,
            @NonNull RelativeLayout mBottomLayout, @NonNull RelativeLayout mRootView, @NonNull RelativeLayout mTopBar,
            @NonNull ProgressBar progress, @NonNull FrameLayout progressFrame, @NonNull PuzzleView puzzleView,
            @NonNull RecyclerView rvPuzzleTemplate, @NonNull PressedTextView tvBack, @NonNull TextView tvDone,
            @NonNull TextView tvTemplate, @NonNull TextView tvTextSticker) {
        this.rootView = rootView;
        this.degreeSeekBar = degreeSeekBar;
        this.dvContent = dvContent;
        this.fab = fab;
        this.ivCorner = ivCorner;
        this.ivFlip = ivFlip;
        this.ivMirror = ivMirror;
        this.ivPadding = ivPadding;
        this.ivReplace = ivReplace;
        this.ivRotate = ivRotate;
        this.llMenu = llMenu;
        this.mBottomLayout = mBottomLayout;
        this.mRootView = mRootView;
        this.mTopBar = mTopBar;
        this.progress = progress;
        this.progressFrame = progressFrame;
        this.puzzleView = puzzleView;
        this.rvPuzzleTemplate = rvPuzzleTemplate;
        this.tvBack = tvBack;
        this.tvDone = tvDone;
        this.tvTemplate = tvTemplate;
        this.tvTextSticker = tvTextSticker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows the ViewBinding return type to FrameLayout, so callers can use the root as that
        // type without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the inflated root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout root itself instead of the parent.
        // A non-null parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_puzzle_easy_photos, parent, false);
        // Attachment is done here by hand. When attachToParent is true, parent must be non-null,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment. If a required view is missing, bind throws, but the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleEasyPhotosBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the throw
        // below. id is assigned before each lookup, so a break leaves it holding the ID that came
        // back null. Example: if iv_flip is absent, the four earlier lookups succeed, id is set to
        // R.id.iv_flip, that lookup returns null, and the message names iv_flip.
        missingId: {
            id = R.id.degree_seek_bar;
            // Only the first missing view is reported. Once one lookup fails, the later IDs are
            // never looked up.
            DegreeSeekBar degreeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (degreeSeekBar == null) {
                break missingId;
            }

            id = R.id.dv_content;
            ContentDialog dvContent = ViewBindings.findChildViewById(rootView, id);
            if (dvContent == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.iv_corner;
            ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
            if (ivCorner == null) {
                break missingId;
            }

            id = R.id.iv_flip;
            ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
            if (ivFlip == null) {
                break missingId;
            }

            id = R.id.iv_mirror;
            ImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
            if (ivMirror == null) {
                break missingId;
            }

            id = R.id.iv_padding;
            ImageView ivPadding = ViewBindings.findChildViewById(rootView, id);
            if (ivPadding == null) {
                break missingId;
            }

            id = R.id.iv_replace;
            ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
            if (ivReplace == null) {
                break missingId;
            }

            id = R.id.iv_rotate;
            ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.m_bottom_layout;
            RelativeLayout mBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (mBottomLayout == null) {
                break missingId;
            }

            id = R.id.m_root_view;
            RelativeLayout mRootView = ViewBindings.findChildViewById(rootView, id);
            if (mRootView == null) {
                break missingId;
            }

            id = R.id.m_top_bar;
            RelativeLayout mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_frame;
            FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
            if (progressFrame == null) {
                break missingId;
            }

            id = R.id.puzzle_view;
            PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
            if (puzzleView == null) {
                break missingId;
            }

            id = R.id.rv_puzzle_template;
            RecyclerView rvPuzzleTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rvPuzzleTemplate == null) {
                break missingId;
            }

            id = R.id.tv_back;
            PressedTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.tv_template;
            TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvTemplate == null) {
                break missingId;
            }

            id = R.id.tv_text_sticker;
            TextView tvTextSticker = ViewBindings.findChildViewById(rootView, id);
            if (tvTextSticker == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast assumes the root of the
            // passed tree is a FrameLayout. Any other root type throws ClassCastException here
            // rather than the missing-view error.
            return new ActivityPuzzleEasyPhotosBinding((FrameLayout) rootView, degreeSeekBar, dvContent, fab,
                    ivCorner, ivFlip, ivMirror, ivPadding, ivReplace, ivRotate, llMenu, mBottomLayout, mRootView,
                    mTopBar, progress, progressFrame, puzzleView, rvPuzzleTemplate, tvBack, tvDone, tvTemplate,
                    tvTextSticker);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form, so the message shows a readable name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates out of bind and out of both inflate methods. No binding is
        // returned for a layout that lacks any required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
