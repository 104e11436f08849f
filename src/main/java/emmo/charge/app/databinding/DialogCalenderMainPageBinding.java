package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.datepicker.DatePickerMainPageView;

public final class DialogCalenderMainPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePickerMainPageView datePickerView;

  @NonNull
  public final FrameLayout flRoot;

  private DialogCalenderMainPageBinding(@NonNull FrameLayout rootView,
      @NonNull DatePickerMainPageView datePickerView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalenderMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalenderMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes the root's layout parameters. The
    // addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calender_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalenderMainPageBinding bind(@NonNull View rootView) {
    // The root view itself doubles as flRoot.
    int id;
    missingId: {
      id = R.id.datePickerView;
      DatePickerMainPageView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only the root's descendants and would never return the root itself.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Both casts apply to the same object, so a root that is not a FrameLayout already fails at
      // the flRoot cast just above.
      return new DialogCalenderMainPageBinding((FrameLayout) rootView, datePickerView, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
