/*
 * Gives typed access to the views of the item_assets_detail_header layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind looks up eight
 * children in a fixed order and either builds the binding or throws for the first one it cannot
 * find. All fields are final and set once in the private constructor.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;

public final class ItemAssetsDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is held privately while the child views are
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAssets;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final ThemeShadowLayout slTotal;

  @NonNull
  public final TextView tvAllAssets;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemAssetsDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvAssets, @NonNull LinearLayout llAmount,
      @NonNull ThemeShadowLayout slTotal, @NonNull TextView tvAllAssets,
      @NonNull TextView tvCurrent, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imvAssets = imvAssets;
    this.llAmount = llAmount;
    this.slTotal = slTotal;
    this.tvAllAssets = tvAllAssets;
    this.tvCurrent = tvCurrent;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the result is detached from any parent.
   */
  @NonNull
  public static ItemAssetsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. A given parent only shapes the
    // root's layout params, and attaching happens in the next step. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_assets_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the root is a LinearLayout; other roots
   * fail at the cast in the return statement.
   */
  @NonNull
  public static ItemAssetsDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imv_assets;
      ImageView imvAssets = ViewBindings.findChildViewById(rootView, id);
      if (imvAssets == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.sl_total;
      ThemeShadowLayout slTotal = ViewBindings.findChildViewById(rootView, id);
      if (slTotal == null) {
        break missingId;
      }

      id = R.id.tv_all_assets;
      TextView tvAllAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAssets == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemAssetsDetailHeaderBinding((LinearLayout) rootView, imvAssets, llAmount,
          slTotal, tvAllAssets, tvCurrent, tvName, tvNote, tvTotal);
    }
    // id still holds the ID whose lookup failed, so the message names that view. For example, if
    // the first four lookups succeed and tv_current is absent, tv_current is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
