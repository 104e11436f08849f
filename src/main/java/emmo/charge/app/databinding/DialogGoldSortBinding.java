/*
 * Gives typed access to the views of the dialog_gold_sort layout: a LinearLayout root with two
 * RecyclerViews and cancel and ok icons. inflate loads the layout and passes its root to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first absent
 * id, so a returned binding never holds a null view.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogGoldSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvCancel;

  @NonNull
  public final ImageView imvOk;

  @NonNull
  public final RecyclerView rvPreference;

  @NonNull
  public final RecyclerView rvType;

  private DialogGoldSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvCancel,
      @NonNull ImageView imvOk, @NonNull RecyclerView rvPreference,
      @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.imvCancel = imvCancel;
    this.imvOk = imvOk;
    this.rvPreference = rvPreference;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that container. Attaching
    // happens below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gold_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order imv_cancel, imv_ok, rv_preference, rv_type. If only rv_type is missing,
    // the three views before it are found and the message names rv_type.
    missingId: {
      id = R.id.imv_cancel;
      ImageView imvCancel = ViewBindings.findChildViewById(rootView, id);
      if (imvCancel == null) {
        break missingId;
      }

      id = R.id.imv_ok;
      ImageView imvOk = ViewBindings.findChildViewById(rootView, id);
      if (imvOk == null) {
        break missingId;
      }

      id = R.id.rv_preference;
      RecyclerView rvPreference = ViewBindings.findChildViewById(rootView, id);
      if (rvPreference == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, and it runs
      // only once all four children are found.
      return new DialogGoldSortBinding((LinearLayout) rootView, imvCancel, imvOk, rvPreference,
          rvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
