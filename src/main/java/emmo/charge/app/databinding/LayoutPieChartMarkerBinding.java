/*
 * Binds the layout_pie_chart_marker layout, a LinearLayout root holding the ImageView imvPoint and
 * the TextViews tvAmount, tvTitle and tvType. Both inflate overloads end in the three-argument
 * one, which inflates the layout and passes the root to bind. bind checks the four children in a
 * fixed order and builds the binding only after all of them are found. The first missing child
 * stops the lookups and raises a NullPointerException naming its resource.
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

import emmo.charge.app.R;

public final class LayoutPieChartMarkerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imvPoint;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;

    private LayoutPieChartMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPoint,
                                        @NonNull TextView tvAmount, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imvPoint = imvPoint;
        this.tvAmount = tvAmount;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPieChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPieChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the marker root rather than parent; parent
        // must not be null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.layout_pie_chart_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPieChartMarkerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one is named in the error below.
        int id;
        missingId:
        {
            // R.id.imv_point is the same constant the bar chart marker binding uses; because
            // findChildViewById searches only under this root, each layout resolves its own view.
            id = R.id.imv_point;
            ImageView imvPoint = ViewBindings.findChildViewById(rootView, id);
            if (imvPoint == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            // findChildViewById is generic and the cast happens at this assignment, so a view with
            // this id but of another class throws ClassCastException rather than taking the
            // missing-id branch.
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // tv_title is the one id here that the bar chart marker does not use; in its place
            // that layout requires tv_date.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutPieChartMarkerBinding((LinearLayout) rootView, imvPoint, tvAmount, tvTitle, tvType);
        }
        // If the first three views are found but tv_type is missing, id holds tv_type and the
        // message ends with a name such as emmo.charge.app:id/tv_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
