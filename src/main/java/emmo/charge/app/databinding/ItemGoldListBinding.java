/*
 * Binds item_gold_list, a swipeable row whose EasySwipeMenuLayout root holds an icon frame, a
 * ThemeShadowLayout, a right-hand panel with edit and delete images, and six text views, to typed
 * fields. inflate builds the tree, adds it to the parent on request and hands it to bind. bind
 * looks up twelve children by id in declaration order and takes the root itself as swipeLayout. It
 * returns a binding with all thirteen public fields set, or throws naming the first id it could
 * not find.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.FontWeightTextView;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.base.view.swipelayout.EasySwipeMenuLayout;

public final class ItemGoldListBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvEdit;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ThemeShadowLayout slRoot;

  /**
   * Same object as the private root returned by getRoot; bind gets it by a cast, so it is never
   * reported as missing.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  /**
   * Four of the text fields are FontWeightTextView, while tvChannel and tvWeight are plain
   * TextView. The generic lookup in bind casts at each assignment, so a field type that differs
   * from the view in the layout fails with ClassCastException.
   */
  @NonNull
  public final FontWeightTextView tvAverage;

  @NonNull
  public final FontWeightTextView tvBottom;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final FontWeightTextView tvPrice;

  @NonNull
  public final FontWeightTextView tvProfit;

  @NonNull
  public final TextView tvWeight;

  /**
   * The constructor is private and takes every view already resolved, so bind is the only way to
   * obtain an instance and the only place the null checks happen.
   */
  private ItemGoldListBinding(@NonNull EasySwipeMenuLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView imvDelete, @NonNull ImageView imvEdit, @NonNull ImageView imvIcon,
      @NonNull LinearLayout right, @NonNull ThemeShadowLayout slRoot,
      @NonNull EasySwipeMenuLayout swipeLayout, @NonNull FontWeightTextView tvAverage,
      @NonNull FontWeightTextView tvBottom, @NonNull TextView tvChannel,
      @NonNull FontWeightTextView tvPrice, @NonNull FontWeightTextView tvProfit,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.imvDelete = imvDelete;
    this.imvEdit = imvEdit;
    this.imvIcon = imvIcon;
    this.right = right;
    this.slRoot = slRoot;
    this.swipeLayout = swipeLayout;
    this.tvAverage = tvAverage;
    this.tvBottom = tvBottom;
    this.tvChannel = tvChannel;
    this.tvPrice = tvPrice;
    this.tvProfit = tvProfit;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the item root; the parent, when given, only
    // shapes the layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.item_gold_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldListBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The twelve checks stop at the first absent view. If sl_root and tv_price are both missing,
    // id ends as R.id.sl_root, and tv_price is never looked up.
    missingId: {
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, R.id.fl_icon);
      if (flIcon == null) {
        id = R.id.fl_icon;
        break missingId;
      }

      ImageView imvDelete = ViewBindings.findChildViewById(rootView, R.id.imv_delete);
      if (imvDelete == null) {
        id = R.id.imv_delete;
        break missingId;
      }

      ImageView imvEdit = ViewBindings.findChildViewById(rootView, R.id.imv_edit);
      if (imvEdit == null) {
        id = R.id.imv_edit;
        break missingId;
      }

      ImageView imvIcon = ViewBindings.findChildViewById(rootView, R.id.imv_icon);
      if (imvIcon == null) {
        id = R.id.imv_icon;
        break missingId;
      }

      LinearLayout right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      ThemeShadowLayout slRoot = ViewBindings.findChildViewById(rootView, R.id.sl_root);
      if (slRoot == null) {
        id = R.id.sl_root;
        break missingId;
      }

      // Placed after the sl_root lookup, this cast throws ClassCastException for a
      // non-EasySwipeMenuLayout root only once the first six children have been found.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      FontWeightTextView tvAverage = ViewBindings.findChildViewById(rootView, R.id.tv_average);
      if (tvAverage == null) {
        id = R.id.tv_average;
        break missingId;
      }

      FontWeightTextView tvBottom = ViewBindings.findChildViewById(rootView, R.id.tv_bottom);
      if (tvBottom == null) {
        id = R.id.tv_bottom;
        break missingId;
      }

      TextView tvChannel = ViewBindings.findChildViewById(rootView, R.id.tv_channel);
      if (tvChannel == null) {
        id = R.id.tv_channel;
        break missingId;
      }

      FontWeightTextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      FontWeightTextView tvProfit = ViewBindings.findChildViewById(rootView, R.id.tv_profit);
      if (tvProfit == null) {
        id = R.id.tv_profit;
        break missingId;
      }

      TextView tvWeight = ViewBindings.findChildViewById(rootView, R.id.tv_weight);
      if (tvWeight == null) {
        id = R.id.tv_weight;
        break missingId;
      }

      return new ItemGoldListBinding((EasySwipeMenuLayout) rootView, flIcon, imvDelete, imvEdit,
          imvIcon, right, slRoot, swipeLayout, tvAverage, tvBottom, tvChannel, tvPrice, tvProfit,
          tvWeight);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
