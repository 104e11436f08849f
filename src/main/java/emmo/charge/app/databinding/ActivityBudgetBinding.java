/*
 * Binds the activity_budget layout's views to typed fields so callers can reach them without id
 * lookups of their own. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up eleven required descendants in a fixed order and only then creates the object through the
 * private constructor. If any view is missing, binding stops with a NullPointerException naming
 * the first absent id, and no instance is created.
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
import emmo.charge.app.view.EditDialog;
import emmo.charge.app.view.dialog.DatePickDialog;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.WrapRecyclerView;

public final class ActivityBudgetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to ThemeBgView, so callers get the root without a cast.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final EditDialog dvBudget;

  @NonNull
  public final DatePickDialog dvDate;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final WrapRecyclerView rvDefault;

  @NonNull
  public final WrapRecyclerView rvType;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so bind is the only path to an instance; by then every view passed in has already
   * been found.
   */
  private ActivityBudgetBinding(@NonNull ThemeBgView rootView, @NonNull EditDialog dvBudget,
      @NonNull DatePickDialog dvDate, @NonNull ImageView imvAdd, @NonNull ImageView imvBack,
      @NonNull ImageView imvLeft, @NonNull ImageView imvRight, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlTop, @NonNull WrapRecyclerView rvDefault,
      @NonNull WrapRecyclerView rvType, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.dvBudget = dvBudget;
    this.dvDate = dvDate;
    this.imvAdd = imvAdd;
    this.imvBack = imvBack;
    this.imvLeft = imvLeft;
    this.imvRight = imvRight;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvDefault = rvDefault;
    this.rvType = rvType;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed, with attach false, so the inflater can derive layout params from
    // it. Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so order decides the message: with both dv_budget and
      // tv_month absent, only dv_budget is reported.
      id = R.id.dv_budget;
      // The search covers rootView's descendants, not rootView itself. The generic result is cast
      // on assignment, so a view with this id but another class throws ClassCastException instead
      // of breaking out.
      EditDialog dvBudget = ViewBindings.findChildViewById(rootView, id);
      if (dvBudget == null) {
        break missingId;
      }

      id = R.id.dv_date;
      DatePickDialog dvDate = ViewBindings.findChildViewById(rootView, id);
      if (dvDate == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_default;
      WrapRecyclerView rvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvDefault == null) {
        break missingId;
      }

      id = R.id.rv_type;
      WrapRecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout root itself to
      // be a ThemeBgView.
      return new ActivityBudgetBinding((ThemeBgView) rootView, dvBudget, dvDate, imvAdd, imvBack,
          imvLeft, imvRight, llRoot, rlTop, rvDefault, rvType, tvMonth);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
