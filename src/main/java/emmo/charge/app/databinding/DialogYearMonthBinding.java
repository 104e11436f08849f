/*
 * Gives typed access to the views of the dialog_year_month layout, a DateWheelLayout and two
 * ImageViews under a LinearLayout root. Both inflate overloads build the tree and pass it to bind.
 * bind looks up each child by id and builds the holder only when all three exist, throwing
 * otherwise.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import emmo.charge.app.R;

public final class DialogYearMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateWheelLayout dateWheel;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private DialogYearMonthBinding(@NonNull LinearLayout rootView,
      @NonNull DateWheelLayout dateWheel, @NonNull ImageView imvCheck,
      @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.dateWheel = dateWheel;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attach is forced off, so the returned root is
    // the layout itself. Attaching happens below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_year_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dateWheel;
      DateWheelLayout dateWheel = ViewBindings.findChildViewById(rootView, id);
      if (dateWheel == null) {
        break missingId;
      }

      id = R.id.imv_check;
      ImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogYearMonthBinding((LinearLayout) rootView, dateWheel, imvCheck, imvClose);
    }
    // The lookups run dateWheel, imv_check, imv_close in that order, so if both icons are absent
    // the message names imv_check only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
