/*
 * Gives final, typed access to the views of the activity_gold_detail layout. Both inflate
 * overloads inflate R.layout.activity_gold_detail and hand the root to bind. bind looks up each
 * required child ID in turn and only then calls the private constructor. A missing ID makes bind
 * throw a NullPointerException naming the first one absent. The root must be a ThemeBgView, and
 * getRoot returns it with that type.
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
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Implements ViewBinding, so generic code can obtain the root through getRoot without knowing this
 * class.
 */
public final class ActivityGoldDetailBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It stays private and is reached only via getRoot.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final DeleteCheckDialog dvCheck;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FontWeightTextView tvAverage;

  @NonNull
  public final FontWeightTextView tvChannel;

  @NonNull
  public final FontWeightTextView tvDate;

  @NonNull
  public final FontWeightTextView tvEstimated;

  @NonNull
  public final FontWeightTextView tvPrice;

  @NonNull
  public final FontWeightTextView tvProfit;

  @NonNull
  public final FontWeightTextView tvProfitRate;

  @NonNull
  public final FontWeightTextView tvRemark;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private; only bind creates instances, after proving that every argument is non-null. The body
   * only copies references.
   */
  private ActivityGoldDetailBinding(@NonNull ThemeBgView rootView,
      @NonNull DeleteCheckDialog dvCheck, @NonNull FrameLayout flIcon, @NonNull ImageView imvBack,
      @NonNull ImageView imvIcon, @NonNull ImageView imvMore, @NonNull LinearLayout llRoot,
      @NonNull FontWeightTextView tvAverage, @NonNull FontWeightTextView tvChannel,
      @NonNull FontWeightTextView tvDate, @NonNull FontWeightTextView tvEstimated,
      @NonNull FontWeightTextView tvPrice, @NonNull FontWeightTextView tvProfit,
      @NonNull FontWeightTextView tvProfitRate, @NonNull FontWeightTextView tvRemark,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.dvCheck = dvCheck;
    this.flIcon = flIcon;
    this.imvBack = imvBack;
    this.imvIcon = imvIcon;
    this.imvMore = imvMore;
    this.llRoot = llRoot;
    this.tvAverage = tvAverage;
    this.tvChannel = tvChannel;
    this.tvDate = tvDate;
    this.tvEstimated = tvEstimated;
    this.tvPrice = tvPrice;
    this.tvProfit = tvProfit;
    this.tvProfitRate = tvProfitRate;
    this.tvRemark = tvRemark;
    this.tvWeight = tvWeight;
  }

  /**
   * Covariant override: returns ThemeBgView where ViewBinding declares View, which is valid
   * because bind cast the root.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached and gets no layout params from a container.
   * Attaching it, for example through setContentView, is left to the caller.
   */
  @NonNull
  public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it.
   */
  @NonNull
  public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets layout params come from parent without attaching. Adding the
    // view afterwards keeps bind working on the layout root, not on parent.
    View root = inflater.inflate(R.layout.activity_gold_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from activity_gold_detail. Lookups search rootView's descendants in
   * the order below, so the first absent ID in that order is the one reported.
   */
  @NonNull
  public static ActivityGoldDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // The found view is cast to the declared type on assignment. A view with this ID but another
      // class throws ClassCastException, not the NullPointerException below.
      id = R.id.dv_check;
      DeleteCheckDialog dvCheck = ViewBindings.findChildViewById(rootView, id);
      if (dvCheck == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.imv_more;
      ImageView imvMore = ViewBindings.findChildViewById(rootView, id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_average;
      FontWeightTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      FontWeightTextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      FontWeightTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_estimated;
      FontWeightTextView tvEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimated == null) {
        break missingId;
      }

      id = R.id.tv_price;
      FontWeightTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      FontWeightTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate;
      FontWeightTextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      FontWeightTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Typed as plain TextView, unlike the FontWeightTextView fields, so any TextView with this
      // ID passes.
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. If the root is not a ThemeBgView, this cast
      // throws ClassCastException.
      return new ActivityGoldDetailBinding((ThemeBgView) rootView, dvCheck, flIcon, imvBack, imvIcon,
          imvMore, llRoot, tvAverage, tvChannel, tvDate, tvEstimated, tvPrice, tvProfit,
          tvProfitRate, tvRemark, tvWeight);
    }
    // Example: if tv_profit_rate is absent and all earlier IDs exist, id is R.id.tv_profit_rate
    // and the message ends with "<package>:id/tv_profit_rate".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
