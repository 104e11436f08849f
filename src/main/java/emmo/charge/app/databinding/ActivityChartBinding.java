/*
 * Binds the activity_chart layout's views to typed fields: charts, tab bars, lists and many text
 * views. Both inflate overloads inflate the layout and hand the tree to bind. bind resolves thirty
 * required descendants one by one, in the same order as the constructor's parameters, and creates
 * the binding only if every one is found. The first missing id ends binding with a
 * NullPointerException that names it, so no partly filled instance ever exists. Once built, all
 * fields and the root stay fixed for the binding's life.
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

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import emmo.charge.app.R;
import emmo.charge.app.view.CRBarChart;
import emmo.charge.app.view.SymbolTextView;
import emmo.charge.app.view.dialog.DatePickDialog;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.WrapRecyclerView;

public final class ActivityChartBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, whose return type is narrowed from View to
   * ThemeBgView so callers need no cast.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final CRBarChart dayBarChart;

  /**
   * LineChart and PieChart come from the MPAndroidChart library, while dayBarChart is the app's
   * own CRBarChart type.
   */
  @NonNull
  public final LineChart dayLineChart;

  @NonNull
  public final DatePickDialog dvDate;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final WrapRecyclerView rvDetail;

  @NonNull
  public final WrapRecyclerView rvType;

  /**
   * The three CommonTabLayout fields come from the FlycoTabLayout library and are each bound from
   * a separate id.
   */
  @NonNull
  public final CommonTabLayout tabChart;

  @NonNull
  public final CommonTabLayout tabExpend;

  @NonNull
  public final CommonTabLayout tabYearMonth;

  @NonNull
  public final TextView tvDayAvg;

  @NonNull
  public final TextView tvDetailExpand;

  @NonNull
  public final TextView tvDetailRank;

  @NonNull
  public final SymbolTextView tvMoney;

  @NonNull
  public final SymbolTextView tvMoneyDown;

  @NonNull
  public final TextView tvMoneyNumDown;

  @NonNull
  public final TextView tvMoneyNumRemain;

  @NonNull
  public final SymbolTextView tvMoneyRemain;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthChart;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalNumDown;

  @NonNull
  public final TextView tvTypeExpand;

  @NonNull
  public final TextView tvTypeRank;

  /**
   * Private, so bind is the only way to build an instance. Its thirty view parameters follow the
   * lookup order in bind, which must be kept in step when a view is added or removed.
   */
  private ActivityChartBinding(@NonNull ThemeBgView rootView, @NonNull CRBarChart dayBarChart,
      @NonNull LineChart dayLineChart, @NonNull DatePickDialog dvDate, @NonNull ImageView imvBack,
      @NonNull ImageView imvLeft, @NonNull ImageView imvRight, @NonNull LinearLayout llRoot,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlTop,
      @NonNull WrapRecyclerView rvDetail, @NonNull WrapRecyclerView rvType,
      @NonNull CommonTabLayout tabChart, @NonNull CommonTabLayout tabExpend,
      @NonNull CommonTabLayout tabYearMonth, @NonNull TextView tvDayAvg,
      @NonNull TextView tvDetailExpand, @NonNull TextView tvDetailRank,
      @NonNull SymbolTextView tvMoney, @NonNull SymbolTextView tvMoneyDown,
      @NonNull TextView tvMoneyNumDown, @NonNull TextView tvMoneyNumRemain,
      @NonNull SymbolTextView tvMoneyRemain, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthChart, @NonNull TextView tvNum, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalNum, @NonNull TextView tvTotalNumDown,
      @NonNull TextView tvTypeExpand, @NonNull TextView tvTypeRank) {
    this.rootView = rootView;
    this.dayBarChart = dayBarChart;
    this.dayLineChart = dayLineChart;
    this.dvDate = dvDate;
    this.imvBack = imvBack;
    this.imvLeft = imvLeft;
    this.imvRight = imvRight;
    this.llRoot = llRoot;
    this.pieChart = pieChart;
    this.rlTop = rlTop;
    this.rvDetail = rvDetail;
    this.rvType = rvType;
    this.tabChart = tabChart;
    this.tabExpend = tabExpend;
    this.tabYearMonth = tabYearMonth;
    this.tvDayAvg = tvDayAvg;
    this.tvDetailExpand = tvDetailExpand;
    this.tvDetailRank = tvDetailRank;
    this.tvMoney = tvMoney;
    this.tvMoneyDown = tvMoneyDown;
    this.tvMoneyNumDown = tvMoneyNumDown;
    this.tvMoneyNumRemain = tvMoneyNumRemain;
    this.tvMoneyRemain = tvMoneyRemain;
    this.tvMonth = tvMonth;
    this.tvMonthChart = tvMonthChart;
    this.tvNum = tvNum;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalNumDown = tvTotalNumDown;
    this.tvTypeExpand = tvTypeExpand;
    this.tvTypeRank = tvTypeRank;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build layout params from
    // it. Attaching happens below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed.
      id = R.id.day_bar_chart;
      // The lookup searches rootView's descendants only, never rootView itself. The result is cast
      // on assignment, so a view with this id but another class throws ClassCastException rather
      // than reaching the missing-id path.
      CRBarChart dayBarChart = ViewBindings.findChildViewById(rootView, id);
      if (dayBarChart == null) {
        break missingId;
      }

      id = R.id.day_line_chart;
      LineChart dayLineChart = ViewBindings.findChildViewById(rootView, id);
      if (dayLineChart == null) {
        break missingId;
      }

      id = R.id.dv_date;
      DatePickDialog dvDate = ViewBindings.findChildViewById(rootView, id);
      if (dvDate == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_left;
      ImageView imvLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.imv_right;
      ImageView imvRight = ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // This id is referenced as R.id.pieChart rather than in the snake_case form of its
      // neighbours, so the layout's id must keep that exact spelling.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      WrapRecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_type;
      WrapRecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tab_chart;
      CommonTabLayout tabChart = ViewBindings.findChildViewById(rootView, id);
      if (tabChart == null) {
        break missingId;
      }

      id = R.id.tab_expend;
      CommonTabLayout tabExpend = ViewBindings.findChildViewById(rootView, id);
      if (tabExpend == null) {
        break missingId;
      }

      id = R.id.tab_year_month;
      CommonTabLayout tabYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabYearMonth == null) {
        break missingId;
      }

      id = R.id.tv_day_avg;
      TextView tvDayAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAvg == null) {
        break missingId;
      }

      id = R.id.tv_detail_expand;
      TextView tvDetailExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExpand == null) {
        break missingId;
      }

      id = R.id.tv_detail_rank;
      TextView tvDetailRank = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRank == null) {
        break missingId;
      }

      // Lookups run strictly in sequence. If tv_money is absent, the seventeen earlier views were
      // found and discarded, and the message names tv_money even if later views such as
      // tv_type_rank are also missing.
      id = R.id.tv_money;
      SymbolTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_down;
      SymbolTextView tvMoneyDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDown == null) {
        break missingId;
      }

      id = R.id.tv_money_num_down;
      TextView tvMoneyNumDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNumDown == null) {
        break missingId;
      }

      id = R.id.tv_money_num_remain;
      TextView tvMoneyNumRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNumRemain == null) {
        break missingId;
      }

      id = R.id.tv_money_remain;
      SymbolTextView tvMoneyRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRemain == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_chart;
      TextView tvMonthChart = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthChart == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_total_num_down;
      TextView tvTotalNumDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumDown == null) {
        break missingId;
      }

      id = R.id.tv_type_expand;
      TextView tvTypeExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeExpand == null) {
        break missingId;
      }

      // Final lookup: getting past this check means all thirty views were found.
      id = R.id.tv_type_rank;
      TextView tvTypeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRank == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root element to be a ThemeBgView. Any other root
      // type throws ClassCastException here, after all lookups have passed.
      return new ActivityChartBinding((ThemeBgView) rootView, dayBarChart, dayLineChart, dvDate,
          imvBack, imvLeft, imvRight, llRoot, pieChart, rlTop, rvDetail, rvType, tabChart,
          tabExpend, tabYearMonth, tvDayAvg, tvDetailExpand, tvDetailRank, tvMoney, tvMoneyDown,
          tvMoneyNumDown, tvMoneyNumRemain, tvMoneyRemain, tvMonth, tvMonthChart, tvNum,
          tvTotalAmount, tvTotalNum, tvTotalNumDown, tvTypeExpand, tvTypeRank);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message
    // shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
