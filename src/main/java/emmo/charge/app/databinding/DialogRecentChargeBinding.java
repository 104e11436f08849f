/*
 * Binds the recent-charge dialog layout, whose root is a ThemeShadowLayout, to a close image, a
 * RecyclerView and an empty-state text view. Both inflate overloads funnel into bind. bind checks
 * the three children in order and either returns a binding with every field non-null or throws
 * naming the first absent ID.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;

public final class DialogRecentChargeBinding implements ViewBinding {
  @NonNull
  private final ThemeShadowLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvEmpty;

  private DialogRecentChargeBinding(@NonNull ThemeShadowLayout rootView,
      @NonNull ImageView imvClose, @NonNull RecyclerView rvRecent, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.rvRecent = rvRecent;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ThemeShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, never inside inflate. Passing true with a
    // null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recent_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecentChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    int id;
    // Each step stores the ID before its lookup, so breaking out of this labeled block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ThemeShadowLayout; any other root type throws
      // ClassCastException here.
      return new DialogRecentChargeBinding((ThemeShadowLayout) rootView, imvClose, rvRecent,
          tvEmpty);
    }
    // For example, a layout lacking rv_recent reports rv_recent, even if tv_empty is absent too,
    // because tv_empty is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
