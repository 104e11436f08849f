/*
 * Binds the splash layout, whose root FrameLayout holds a single ViewStub. inflate loads
 * R.layout.activity_splash, and bind looks up the stub, throwing a NullPointerException that names
 * the id if it is absent.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub itself, not the content it later inflates. Once a ViewStub is inflated it
   * replaces itself in its parent, so this reference then points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub stubPrivacy;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ViewStub stubPrivacy) {
    this.rootView = rootView;
    this.stubPrivacy = stubPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own FrameLayout. It is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The looked-up id is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.stub_privacy;
      ViewStub stubPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (stubPrivacy == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, stubPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
