/*
 * Binds the layout_bar_chart_marker layout, a LinearLayout root holding the ImageView imvPoint and
 * the TextViews tvAmount, tvDate and tvType. Both inflate overloads lead to the three-argument
 * one, which inflates the layout and passes the root to bind. bind looks up the four children in a
 * fixed order and constructs the binding only after all of them are found. The first missing child
 * stops the lookups and leads to a NullPointerException naming its resource.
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

public final class LayoutBarChartMarkerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imvPoint;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvType;

    private LayoutBarChartMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPoint,
                                        @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.imvPoint = imvPoint;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBarChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBarChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the marker root rather than parent, with parent
        // still supplying layout params; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_bar_chart_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBarChartMarkerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, so a missing one is named in the error below.
        int id;
        missingId:
        {
            // findChildViewById only searches inside this root, so the same id used in another
            // layout, such as the pie chart marker, cannot be matched from here.
            id = R.id.imv_point;
            ImageView imvPoint = ViewBindings.findChildViewById(rootView, id);
            if (imvPoint == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            // The cast to TextView happens at this assignment, so a view with this id of another
            // class throws ClassCastException instead of reaching the missing-id branch.
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutBarChartMarkerBinding((LinearLayout) rootView, imvPoint, tvAmount, tvDate, tvType);
        }
        // Lookups stop at the first failure: if imv_point and tv_amount are found but tv_date is
        // missing, id holds tv_date, the message ends with a name such as
        // emmo.charge.app:id/tv_date, and tv_type is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
