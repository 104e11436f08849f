/*
 * Wraps the stub_choose_type layout, whose single root view is a `ChooseTypeDialog`. `bind`
 * performs no ID lookups; it rejects null and casts the root into the holder.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ChooseTypeDialog;

public final class StubChooseTypeBinding implements ViewBinding {
  @NonNull
  private final ChooseTypeDialog rootView;

  private StubChooseTypeBinding(@NonNull ChooseTypeDialog rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChooseTypeDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StubChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the detached layout root for binding. `attachToParent` true needs a non-null
    // `parent`, because `addView` is called on it.
    View root = inflater.inflate(R.layout.stub_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubChooseTypeBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else dereferences `rootView`, so this is the only guard
    // against wrapping null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a `ChooseTypeDialog`; otherwise this cast throws
    // `ClassCastException`.
    return new StubChooseTypeBinding((ChooseTypeDialog) rootView);
  }
}
