/*
 * Wraps the stub_select_photo layout, whose root view is itself a `SelectPhotoDialog`. `bind` does
 * no child lookups; it checks the root for null and casts it into the holder that `getRoot`
 * returns.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.SelectPhotoDialog;

public final class StubSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final SelectPhotoDialog rootView;

  private StubSelectPhotoBinding(@NonNull SelectPhotoDialog rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectPhotoDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StubSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached layout root. If `attachToParent` is true, `parent` must be non-null,
    // because `addView` is called on it.
    View root = inflater.inflate(R.layout.stub_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubSelectPhotoBinding bind(@NonNull View rootView) {
    // Nothing else in `bind` dereferences `rootView`, so without this check a null root would be
    // wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a `SelectPhotoDialog`, or the cast throws `ClassCastException`.
    return new StubSelectPhotoBinding((SelectPhotoDialog) rootView);
  }
}
