/*
 * Binds item_dialog_type to typed fields: a LinearLayout root with a framed background, a
 * TypeIconView icon, an inner LinearLayout and a title. inflate builds the tree without attaching,
 * optionally adds it to the parent, and calls bind. bind resolves four children by id in order and
 * throws on the first missing one, so every field of a returned binding is non-null.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.base.view.AspectRatioFrameLayout;

public final class ItemDialogTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioFrameLayout flBg;

  @NonNull
  public final TypeIconView imvIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioFrameLayout flBg, @NonNull TypeIconView imvIcon,
      @NonNull LinearLayout llContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.imvIcon = imvIcon;
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while attach false
    // leaves attaching to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTypeBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // If both fl_bg and tv_title are absent, id stays R.id.fl_bg because the first break ends the
    // checks; only one missing id is ever reported.
    missingId: {
      AspectRatioFrameLayout flBg = ViewBindings.findChildViewById(rootView, R.id.fl_bg);
      if (flBg == null) {
        id = R.id.fl_bg;
        break missingId;
      }

      TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, R.id.imv_icon);
      if (imvIcon == null) {
        id = R.id.imv_icon;
        break missingId;
      }

      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
      if (llContainer == null) {
        id = R.id.ll_container;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass. A root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new ItemDialogTypeBinding((LinearLayout) rootView, flBg, imvIcon, llContainer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
