/*
 * Binds the camera item layout, which has one required child, a FrameLayout fl_camera, inside a
 * ConstraintLayout root. inflate builds R.layout.item_camera_easy_photos and hands it to bind,
 * which either wraps the root and child or throws naming fl_camera.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

/**
 * 拍照
 */
public final class ItemCameraEasyPhotosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCamera;

    /**
     * Private; instances come only from bind, after fl_camera was found.
     */
    private ItemCameraEasyPhotosBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCamera) {
        this.rootView = rootView;
        this.flCamera = flCamera;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent only shapes the layout params. Attaching is
        // done by addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_camera_easy_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraEasyPhotosBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single lookup, any failure reports fl_camera. The root cast to ConstraintLayout
        // throws if bind is given another view type.
        missingId: {
            id = R.id.fl_camera;
            FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
            if (flCamera == null) {
                break missingId;
            }

            return new ItemCameraEasyPhotosBinding((ConstraintLayout) rootView, flCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
