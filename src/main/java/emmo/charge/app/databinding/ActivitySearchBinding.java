/*
 * Holds typed references to the ThemeBgView root of the activity_search layout and six views under
 * it: an EditText, two LinearLayouts, a RecyclerView and two TextViews. inflate expands the layout
 * and calls bind. bind must find every child or it throws. The private constructor stores the
 * found views as final, non-null fields.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * @noinspection ALL
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The root is a ThemeBgView, so getRoot returns that type without a cast and bind must cast to
     * it.
     */
    @NonNull
    private final ThemeBgView rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvHint;

    private ActivitySearchBinding(@NonNull ThemeBgView rootView, @NonNull EditText etSearch,
            @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop, @NonNull RecyclerView rvSearch,
            @NonNull TextView tvCancel, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.llRoot = llRoot;
        this.llTop = llTop;
        this.rvSearch = rvSearch;
        this.tvCancel = tvCancel;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public ThemeBgView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout root. Attachment is done by hand on
        // the next lines. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is updated before each lookup, so a break leaves it on the missing view's ID.
        // Example: if rv_search is absent, et_search, ll_root and ll_top are found first, and the
        // message names rv_search.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Throws ClassCastException if the passed root is not a ThemeBgView, even though all
            // six views were found.
            return new ActivitySearchBinding((ThemeBgView) rootView, etSearch, llRoot, llTop, rvSearch, tvCancel,
                    tvHint);
        }
        // Reached only through a break. The resource name replaces the raw ID in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
