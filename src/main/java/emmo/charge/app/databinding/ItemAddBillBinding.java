/*
 * Gives typed access to the item_add_bill layout, a LinearLayout root with a CircleView, an
 * AspectRatioFrameLayout, a TypeIconView, an inner LinearLayout and a TextView. Either inflate
 * overload passes the tree to bind, which resolves the five children by id in order. bind builds
 * the holder only when all five are found, and the first missing id is reported in a
 * NullPointerException.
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
import emmo.charge.app.view.CircleView;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.base.view.AspectRatioFrameLayout;

public final class ItemAddBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final AspectRatioFrameLayout flBg;

  @NonNull
  public final TypeIconView imvIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemAddBillBinding(@NonNull LinearLayout rootView, @NonNull CircleView circleView,
      @NonNull AspectRatioFrameLayout flBg, @NonNull TypeIconView imvIcon,
      @NonNull LinearLayout llContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleView = circleView;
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
  public static ItemAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and applied afterwards, so bind always receives the layout
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_add_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      // If fl_bg resolves to a view that is not an AspectRatioFrameLayout, this assignment throws
      // ClassCastException instead of breaking out.
      AspectRatioFrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemAddBillBinding((LinearLayout) rootView, circleView, flBg, imvIcon, llContainer,
          tvTitle);
    }
    // Example: if imv_icon is absent, circleView and fl_bg are found, id is left at imv_icon, and
    // the message names it; ll_container and tv_title are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
