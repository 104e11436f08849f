/*
 * Wraps the stub_choose_book layout, whose root view is itself a `ChooseBookDialog`. With no child
 * views to find, `bind` only rejects null and casts the root.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ChooseBookDialog;

public final class StubChooseBookBinding implements ViewBinding {
  @NonNull
  private final ChooseBookDialog rootView;

  private StubChooseBookBinding(@NonNull ChooseBookDialog rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChooseBookDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StubChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubChooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. If `attachToParent` is true,
    // `parent` must be non-null.
    View root = inflater.inflate(R.layout.stub_choose_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubChooseBookBinding bind(@NonNull View rootView) {
    // No lookup ever dereferences `rootView`, so only this check stops a null root from being cast
    // and wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than `ChooseBookDialog` throws `ClassCastException` here.
    return new StubChooseBookBinding((ChooseBookDialog) rootView);
  }
}
