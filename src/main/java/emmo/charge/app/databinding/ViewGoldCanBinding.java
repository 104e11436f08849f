/*
 * Binds the view_gold_can layout: a `ConstraintLayout` root holding an `ImageView` and a
 * `JBoxCollisionView`, both required. `inflate` creates the tree and calls `bind`, which looks up
 * each child by ID. `bind` either returns a holder with both views or throws an exception naming
 * the first missing ID.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.jbox2d.JBoxCollisionView;

public final class ViewGoldCanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvCanBody;

  /**
   * A collision view from the same layout, paired with the image view above in every bound
   * instance.
   */
  @NonNull
  public final JBoxCollisionView jBox;

  private ViewGoldCanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvCanBody,
      @NonNull JBoxCollisionView jBox) {
    this.rootView = rootView;
    this.imvCanBody = imvCanBody;
    this.jBox = jBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached layout root for binding. A true `attachToParent` needs a non-null
    // `parent`, because `addView` is called on it.
    View root = inflater.inflate(R.layout.view_gold_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldCanBinding bind(@NonNull View rootView) {
    int id;
    // If imv_can_body is found but jBox is not, `id` is `R.id.jBox` when the block exits, so the
    // message names jBox.
    missingId: {
      id = R.id.imv_can_body;
      ImageView imvCanBody = ViewBindings.findChildViewById(rootView, id);
      if (imvCanBody == null) {
        break missingId;
      }

      id = R.id.jBox;
      JBoxCollisionView jBox = ViewBindings.findChildViewById(rootView, id);
      if (jBox == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws `ClassCastException` after both
      // lookups succeed.
      return new ViewGoldCanBinding((ConstraintLayout) rootView, imvCanBody, jBox);
    }
    // Resolves the missing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
