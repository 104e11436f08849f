/*
 * Gives typed access to the gold-trend screen's views: inflate builds the tree from
 * R.layout.activity_gold_trend and passes it to bind, which looks up nine required children by id
 * and stores them, with the root, in final fields. Both inflate overloads end in bind, so a tree
 * inflated elsewhere gets the same checks. The root must be a ThemeBgView, and once construction
 * succeeds no field is null.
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

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;

import emmo.charge.app.R;
import emmo.charge.app.view.FontWeightTextView;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityGoldTrendBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvTrend;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llPercent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CommonTabLayout tabRange;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final FontWeightTextView tvPriceTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityGoldTrendBinding(@NonNull ThemeBgView rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvTrend, @NonNull LineChart lineChart, @NonNull LinearLayout llPercent,
      @NonNull LinearLayout llRoot, @NonNull CommonTabLayout tabRange,
      @NonNull TextView tvPercent, @NonNull TextView tvPrice,
      @NonNull FontWeightTextView tvPriceTitle) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvTrend = imvTrend;
    this.lineChart = lineChart;
    this.llPercent = llPercent;
    this.llRoot = llRoot;
    this.tabRange = tabRange;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays unattached and the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that bind receives the layout's own root and not the parent;
    // attaching is done by hand after. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_gold_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldTrendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first missing id in
    // the order checked here.
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_trend;
      ImageView imvTrend = ViewBindings.findChildViewById(rootView, id);
      if (imvTrend == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_percent;
      LinearLayout llPercent = ViewBindings.findChildViewById(rootView, id);
      if (llPercent == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tab_range;
      CommonTabLayout tabRange = ViewBindings.findChildViewById(rootView, id);
      if (tabRange == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      FontWeightTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ThemeBgView.
      return new ActivityGoldTrendBinding((ThemeBgView) rootView, imvBack, imvTrend, lineChart,
          llPercent, llRoot, tabRange, tvPercent, tvPrice, tvPriceTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the message names
    // the view, e.g. ending in "id/line_chart" when the chart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
