/*
 * Gives typed access to the item_assets layout, a RelativeLayout root with an ImageView, a
 * LinearLayout, a ThemeShadowLayout and three TextViews. Both inflate overloads end in bind, which
 * resolves the six children by id in field order. bind constructs the holder only when every child
 * is present, and the first absent id is named in a NullPointerException.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;

public final class ItemAssetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvAssets;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final ThemeShadowLayout slTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private ItemAssetsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvAssets,
      @NonNull LinearLayout llNum, @NonNull ThemeShadowLayout slTotal, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imvAssets = imvAssets;
    this.llNum = llNum;
    this.slTotal = slTotal;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are ignored and it stays detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and applied below, so bind always gets the layout root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imv_assets;
      ImageView imvAssets = ViewBindings.findChildViewById(rootView, id);
      if (imvAssets == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.sl_total;
      // The typed lookup makes a sl_total view of another class throw ClassCastException rather
      // than break out.
      ThemeShadowLayout slTotal = ViewBindings.findChildViewById(rootView, id);
      if (slTotal == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemAssetsBinding((RelativeLayout) rootView, imvAssets, llNum, slTotal, tvName,
          tvNote, tvNum);
    }
    // Example: with tv_note missing, imv_assets through tv_name are found, id is left at tv_note,
    // its resource name goes in the message, and tv_num is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
