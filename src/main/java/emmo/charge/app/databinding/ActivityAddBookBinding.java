/*
 * Wraps the add-book layout (R.layout.activity_add_book) in an object that holds a ThemeBgView
 * root and typed references to seventeen of its descendant views. Both inflate overloads build the
 * view tree and pass it to bind, and bind can also be called directly on a tree that was inflated
 * elsewhere. bind looks up each id in a fixed order and stops at the first one it cannot find,
 * reporting that id in a NullPointerException. So a constructed instance always has every field
 * set. All references are final, so callers read the public fields directly after binding.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityAddBookBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is typed as ThemeBgView so getRoot can return
     * that type without a cast by the caller.
     */
    @NonNull
    private final ThemeBgView rootView;

    @NonNull
    public final ContentDialog dvOwnHint;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView icOwnBook;

    @NonNull
    public final ImageView imvAddBook;

    @NonNull
    public final ImageView imvAlbum;

    @NonNull
    public final ImageView imvBack;

    @NonNull
    public final ImageView imvBookCover;

    @NonNull
    public final ImageView imvOwnExplain;

    @NonNull
    public final ImageView imvSelectColor;

    @NonNull
    public final LinearLayout llBottomColor;

    @NonNull
    public final LinearLayout llOwn;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RecyclerView rvColor;

    @NonNull
    public final RecyclerView rvCover;

    @NonNull
    public final ShadowLayout shadowBook;

    @NonNull
    public final TextView tvOwnBook;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that bind is the only way to build an instance; it stores references that bind
     * has already checked for null.
     */
    private ActivityAddBookBinding(@NonNull ThemeBgView rootView, @NonNull ContentDialog dvOwnHint,
            @NonNull EditText etName, @NonNull ImageView icOwnBook, @NonNull ImageView imvAddBook,
            @NonNull ImageView imvAlbum, @NonNull ImageView imvBack, @NonNull ImageView imvBookCover,
            @NonNull ImageView imvOwnExplain, @NonNull ImageView imvSelectColor,
            @NonNull LinearLayout llBottomColor, @NonNull LinearLayout llOwn, @NonNull LinearLayout llRoot,
            @NonNull RecyclerView rvColor, @NonNull RecyclerView rvCover,
            @NonNull ShadowLayout shadowBook, @NonNull TextView tvOwnBook, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dvOwnHint = dvOwnHint;
        this.etName = etName;
        this.icOwnBook = icOwnBook;
        this.imvAddBook = imvAddBook;
        this.imvAlbum = imvAlbum;
        this.imvBack = imvBack;
        this.imvBookCover = imvBookCover;
        this.imvOwnExplain = imvOwnExplain;
        this.imvSelectColor = imvSelectColor;
        this.llBottomColor = llBottomColor;
        this.llOwn = llOwn;
        this.llRoot = llRoot;
        this.rvColor = rvColor;
        this.rvCover = rvCover;
        this.shadowBook = shadowBook;
        this.tvOwnBook = tvOwnBook;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ThemeBgView, which holds because bind casts the
     * root before constructing.
     */
    @Override
    @NonNull
    public ThemeBgView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout attributes on the XML root are not
     * turned into LayoutParams.
     */
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root rather than
     * parent, while parent still supplies LayoutParams. When attachToParent is true the root is
     * added here, so parent must be non-null in that case or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if an id is absent the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddBookBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id of the lookup that
        // returned null, and the throw below names that view.
        int id;
        // Any break leaves this block and skips the constructor call, so the return is reached
        // only when all seventeen lookups succeed. The first absent id in the order shown is the
        // one reported: if both et_name and tv_title are absent, only et_name appears in the
        // message.
        missingId: {
            id = R.id.dv_own_hint;
            // findChildViewById searches the descendants of rootView and returns null if rootView
            // is not a ViewGroup. A match of the wrong class fails with a ClassCastException at
            // this assignment instead of taking the break.
            ContentDialog dvOwnHint = ViewBindings.findChildViewById(rootView, id);
            if (dvOwnHint == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ic_own_book;
            ImageView icOwnBook = ViewBindings.findChildViewById(rootView, id);
            if (icOwnBook == null) {
                break missingId;
            }

            id = R.id.imv_add_book;
            ImageView imvAddBook = ViewBindings.findChildViewById(rootView, id);
            if (imvAddBook == null) {
                break missingId;
            }

            id = R.id.imv_album;
            ImageView imvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (imvAlbum == null) {
                break missingId;
            }

            id = R.id.imv_back;
            ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
            if (imvBack == null) {
                break missingId;
            }

            id = R.id.imv_book_cover;
            ImageView imvBookCover = ViewBindings.findChildViewById(rootView, id);
            if (imvBookCover == null) {
                break missingId;
            }

            id = R.id.imv_own_explain;
            ImageView imvOwnExplain = ViewBindings.findChildViewById(rootView, id);
            if (imvOwnExplain == null) {
                break missingId;
            }

            id = R.id.imv_select_color;
            ImageView imvSelectColor = ViewBindings.findChildViewById(rootView, id);
            if (imvSelectColor == null) {
                break missingId;
            }

            id = R.id.ll_bottom_color;
            LinearLayout llBottomColor = ViewBindings.findChildViewById(rootView, id);
            if (llBottomColor == null) {
                break missingId;
            }

            id = R.id.ll_own;
            LinearLayout llOwn = ViewBindings.findChildViewById(rootView, id);
            if (llOwn == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.rv_color;
            RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.rv_cover;
            RecyclerView rvCover = ViewBindings.findChildViewById(rootView, id);
            if (rvCover == null) {
                break missingId;
            }

            id = R.id.shadow_book;
            ShadowLayout shadowBook = ViewBindings.findChildViewById(rootView, id);
            if (shadowBook == null) {
                break missingId;
            }

            id = R.id.tv_own_book;
            TextView tvOwnBook = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnBook == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if bind was given a root that is not a
            // ThemeBgView, even though every child was found.
            return new ActivityAddBookBinding((ThemeBgView) rootView, dvOwnHint, etName, icOwnBook,
                    imvAddBook, imvAlbum, imvBack, imvBookCover, imvOwnExplain, imvSelectColor,
                    llBottomColor, llOwn, llRoot, rvColor, rvCover, shadowBook, tvOwnBook, tvTitle);
        }
        // getResourceName turns the int id into its "package:type/entry" form, so the message
        // names the absent view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
