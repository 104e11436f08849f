/*
 * Gives typed, final references to the views of the activity_gold layout, so callers can use them
 * without looking each one up. Both inflate overloads inflate R.layout.activity_gold and then call
 * bind. bind finds every required child ID in a fixed order and passes the results to the private
 * constructor. If any ID is absent, bind throws a NullPointerException naming the first missing
 * one. The layout root must be a ThemeBgView, which getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.FontWeightTextView;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.dialog.GoldOrderDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the inflated tree
 * through getRoot.
 */
public final class ActivityGoldBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and handed out only through getRoot, while each child
   * reference is public and final.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DeleteCheckDialog dvCheck;

  @NonNull
  public final GoldOrderDialog dvOrder;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCan;

  @NonNull
  public final ImageView imvOrder;

  @NonNull
  public final ImageView imvSetting;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvGold;

  @NonNull
  public final ThemeShadowLayout slHeader;

  @NonNull
  public final FontWeightTextView tvAddGold;

  @NonNull
  public final FontWeightTextView tvBuyPrice;

  @NonNull
  public final FontWeightTextView tvEstimatedPrice;

  @NonNull
  public final FontWeightTextView tvEstimatedProfit;

  @NonNull
  public final FontWeightTextView tvGoldCurrrentPrice;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final FontWeightTextView tvTotalWeightDes;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null.
   * The constructor only copies references.
   */
  private ActivityGoldBinding(@NonNull ThemeBgView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull DeleteCheckDialog dvCheck, @NonNull GoldOrderDialog dvOrder,
      @NonNull ImageView imvAdd, @NonNull ImageView imvBack, @NonNull ImageView imvCan,
      @NonNull ImageView imvOrder, @NonNull ImageView imvSetting, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvGold,
      @NonNull ThemeShadowLayout slHeader, @NonNull FontWeightTextView tvAddGold,
      @NonNull FontWeightTextView tvBuyPrice, @NonNull FontWeightTextView tvEstimatedPrice,
      @NonNull FontWeightTextView tvEstimatedProfit, @NonNull FontWeightTextView tvGoldCurrrentPrice,
      @NonNull TextView tvTotalWeight, @NonNull FontWeightTextView tvTotalWeightDes) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dvCheck = dvCheck;
    this.dvOrder = dvOrder;
    this.imvAdd = imvAdd;
    this.imvBack = imvBack;
    this.imvCan = imvCan;
    this.imvOrder = imvOrder;
    this.imvSetting = imvSetting;
    this.llEmpty = llEmpty;
    this.rlTop = rlTop;
    this.rvGold = rvGold;
    this.slHeader = slHeader;
    this.tvAddGold = tvAddGold;
    this.tvBuyPrice = tvBuyPrice;
    this.tvEstimatedPrice = tvEstimatedPrice;
    this.tvEstimatedProfit = tvEstimatedProfit;
    this.tvGoldCurrrentPrice = tvGoldCurrrentPrice;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTotalWeightDes = tvTotalWeightDes;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ThemeBgView, which bind's cast
   * guarantees. Callers therefore need no cast.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing
   * attaches it. The caller has to place binding.getRoot() somewhere, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching separately keeps bind receiving the layout's own root; with
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The lookup order below decides which ID the error
   * names when several are missing.
   */
  @NonNull
  public static ActivityGoldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants. Its result is cast to the declared
      // variable type, so a view with this ID but an unrelated class throws ClassCastException
      // rather than taking the null branch.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.dv_check;
      DeleteCheckDialog dvCheck = ViewBindings.findChildViewById(rootView, id);
      if (dvCheck == null) {
        break missingId;
      }

      id = R.id.dv_order;
      GoldOrderDialog dvOrder = ViewBindings.findChildViewById(rootView, id);
      if (dvOrder == null) {
        break missingId;
      }

      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_can;
      ImageView imvCan = ViewBindings.findChildViewById(rootView, id);
      if (imvCan == null) {
        break missingId;
      }

      id = R.id.imv_order;
      ImageView imvOrder = ViewBindings.findChildViewById(rootView, id);
      if (imvOrder == null) {
        break missingId;
      }

      id = R.id.imv_setting;
      ImageView imvSetting = ViewBindings.findChildViewById(rootView, id);
      if (imvSetting == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_gold;
      RecyclerView rvGold = ViewBindings.findChildViewById(rootView, id);
      if (rvGold == null) {
        break missingId;
      }

      id = R.id.sl_header;
      ThemeShadowLayout slHeader = ViewBindings.findChildViewById(rootView, id);
      if (slHeader == null) {
        break missingId;
      }

      id = R.id.tv_add_gold;
      FontWeightTextView tvAddGold = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      FontWeightTextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_estimated_price;
      FontWeightTextView tvEstimatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPrice == null) {
        break missingId;
      }

      id = R.id.tv_estimated_profit;
      FontWeightTextView tvEstimatedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedProfit == null) {
        break missingId;
      }

      id = R.id.tv_gold_currrent_price;
      FontWeightTextView tvGoldCurrrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCurrrentPrice == null) {
        break missingId;
      }

      // Declared as a plain TextView, unlike the FontWeightTextView fields around it, so any
      // TextView with this ID is accepted.
      id = R.id.tv_total_weight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tv_total_weight_des;
      FontWeightTextView tvTotalWeightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightDes == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The cast then requires the root
      // itself to be a ThemeBgView, and otherwise throws ClassCastException.
      return new ActivityGoldBinding((ThemeBgView) rootView, clRoot, dvCheck, dvOrder, imvAdd,
          imvBack, imvCan, imvOrder, imvSetting, llEmpty, rlTop, rvGold, slHeader, tvAddGold,
          tvBuyPrice, tvEstimatedPrice, tvEstimatedProfit, tvGoldCurrrentPrice, tvTotalWeight,
          tvTotalWeightDes);
    }
    // Example: if tv_buy_price is absent but every earlier ID is found, id equals
    // R.id.tv_buy_price. getResourceName yields "<package>:id/tv_buy_price", which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
