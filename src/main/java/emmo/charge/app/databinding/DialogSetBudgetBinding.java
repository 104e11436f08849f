/*
 * Binds the set-budget dialog to typed fields: a LinearLayout root with an input EditText, check
 * and close images, and a title. Both inflate overloads feed a detached root into bind. bind
 * checks the four children in the order et_input, imv_check, imv_close, tv_title. It returns a
 * binding only when all four exist; otherwise it throws naming the first one missing.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogSetBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvTitle;

  private DialogSetBudgetBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView imvCheck, @NonNull ImageView imvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBudgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    int id;
    // id tracks the lookup in progress, so on a break it names the child that was absent.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogSetBudgetBinding((LinearLayout) rootView, etInput, imvCheck, imvClose,
          tvTitle);
    }
    // Checks stop at the first null. With both imv_check and tv_title missing, only imv_check is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
