/*
 * Wraps the stub_privacy_dialog layout, whose root view is itself a `PrivacyDialog`. There are no
 * child views to look up, so `bind` just checks for null and casts.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.PrivacyDialog;

public final class StubPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final PrivacyDialog rootView;

  private StubPrivacyDialogBinding(@NonNull PrivacyDialog rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PrivacyDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned for binding. When `attachToParent` is true,
    // `parent` must not be null.
    View root = inflater.inflate(R.layout.stub_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPrivacyDialogBinding bind(@NonNull View rootView) {
    // Because `bind` never dereferences `rootView`, a null argument is caught only here, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than `PrivacyDialog` makes this cast throw `ClassCastException`.
    return new StubPrivacyDialogBinding((PrivacyDialog) rootView);
  }
}
