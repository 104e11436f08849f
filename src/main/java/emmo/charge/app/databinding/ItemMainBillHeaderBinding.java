/*
 * Binds the month header layout of the main bill list. bind finds the budget row and five text
 * views (expense, income, remainder, remaining budget and year-month) under the root and stores
 * them in final fields. inflate always inflates unattached, adds the root to the parent itself
 * only when asked, and then hands the root to bind. Lookups run in a fixed order and stop at the
 * first absent view, whose resource name goes into the thrown NullPointerException.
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

/**
 * Binding for R.layout.item_main_bill_header, the month header of the main bill list, under a
 * LinearLayout root.
 */
public final class ItemMainBillHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRemainBudget;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemMainBillHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBudget,
      @NonNull TextView tvExpend, @NonNull TextView tvIncome, @NonNull TextView tvRemain,
      @NonNull TextView tvRemainBudget, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.llBudget = llBudget;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvRemain = tvRemain;
    this.tvRemainBudget = tvRemainBudget;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_main_bill_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBillHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // When several views are missing, the error names the first one in this order; for example,
    // with tv_income and tv_remain both absent, tv_income is reported.
    missingId: {
      id = R.id.ll_budget;
      LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
      if (llBudget == null) {
        break missingId;
      }

      id = R.id.tv_expend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_remain_budget;
      TextView tvRemainBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainBudget == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the rootView field; a layout with another root
      // type throws ClassCastException here.
      return new ItemMainBillHeaderBinding((LinearLayout) rootView, llBudget, tvExpend, tvIncome,
          tvRemain, tvRemainBudget, tvYearMonth);
    }
    // getResourceName yields the full package:type/entry name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
