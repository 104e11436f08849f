/*
 * Wraps the stub_calendar layout, whose root view is itself a `CalendarDialog`. There are no child
 * lookups, so `bind` only checks for null and casts the root.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.CalendarDialog;

public final class StubCalendarBinding implements ViewBinding {
  @NonNull
  private final CalendarDialog rootView;

  private StubCalendarBinding(@NonNull CalendarDialog rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CalendarDialog getRoot() {
    return rootView;
  }

  @NonNull
  public static StubCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached layout root for `bind`. Passing `attachToParent` true needs a
    // non-null `parent`.
    View root = inflater.inflate(R.layout.stub_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCalendarBinding bind(@NonNull View rootView) {
    // `bind` has no lookups that would touch `rootView`, so without this check a null argument
    // would be cast and stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a `CalendarDialog`, or the cast throws `ClassCastException`.
    return new StubCalendarBinding((CalendarDialog) rootView);
  }
}
