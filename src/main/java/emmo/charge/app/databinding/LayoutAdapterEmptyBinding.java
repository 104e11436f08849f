/*
 * Wraps the layout_adapter_empty layout and exposes only its FrameLayout root, because bind looks
 * up no children. inflate inflates the layout, optionally adds it to parent, and passes the root
 * to bind, which checks it for null and casts it.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.charge.app.R;

public final class LayoutAdapterEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutAdapterEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the root rather than parent; parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_adapter_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdapterEmptyBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java and would produce a binding whose getRoot returns null, so
        // a null root is rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new LayoutAdapterEmptyBinding((FrameLayout) rootView);
    }
}
