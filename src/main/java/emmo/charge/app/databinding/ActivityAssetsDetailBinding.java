/*
 * Binds the activity_assets_detail layout to eleven typed fields, three of them dialog classes
 * that sit in the tree and are found by id like any other child. Callers reach it through either
 * inflate overload, which inflates the layout and hands the root to bind, or through bind directly
 * with a tree they already hold. bind checks every id and the root's type before the private
 * constructor runs, so none of the eleven view fields of a returned binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.EditDialog;
import emmo.charge.app.view.dialog.CalendarDialog;
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Every field is final and written only by the constructor, so a binding never changes after bind
 * returns it.
 */
public final class ActivityAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final CalendarDialog dvCalendar;

  @NonNull
  public final DeleteCheckDialog dvDelete;

  @NonNull
  public final EditDialog dvEdit;

  @NonNull
  public final ImageView imvAddBill;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvAssetsDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransform;

  private ActivityAssetsDetailBinding(@NonNull ThemeBgView rootView,
      @NonNull CalendarDialog dvCalendar, @NonNull DeleteCheckDialog dvDelete,
      @NonNull EditDialog dvEdit, @NonNull ImageView imvAddBill, @NonNull ImageView imvBack,
      @NonNull ImageView imvMore, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvAssetsDetail, @NonNull TextView tvTitle,
      @NonNull TextView tvTransform) {
    this.rootView = rootView;
    this.dvCalendar = dvCalendar;
    this.dvDelete = dvDelete;
    this.dvEdit = dvEdit;
    this.imvAddBill = imvAddBill;
    this.imvBack = imvBack;
    this.imvMore = imvMore;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvAssetsDetail = rvAssetsDetail;
    this.tvTitle = tvTitle;
    this.tvTransform = tvTransform;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached and
    // lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while the false flag
    // keeps attaching under the control of attachToParent.
    View root = inflater.inflate(R.layout.activity_assets_detail, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ThemeBgView root whose descendants include all eleven ids; the first absent id ends
   * the search with an exception, so no partial binding is ever returned.
   */
  @NonNull
  public static ActivityAssetsDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // The labeled block lets one failure path serve every lookup: a break skips the return and
    // falls through with id still set, for example to R.id.dv_delete when dv_calendar was found
    // but dv_delete was not.
    missingId: {
      id = R.id.dv_calendar;
      CalendarDialog dvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dvCalendar == null) {
        break missingId;
      }

      id = R.id.dv_delete;
      DeleteCheckDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
        break missingId;
      }

      id = R.id.dv_edit;
      EditDialog dvEdit = ViewBindings.findChildViewById(rootView, id);
      if (dvEdit == null) {
        break missingId;
      }

      id = R.id.imv_add_bill;
      ImageView imvAddBill = ViewBindings.findChildViewById(rootView, id);
      if (imvAddBill == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_assets_detail;
      RecyclerView rvAssetsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetsDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transform;
      TextView tvTransform = ViewBindings.findChildViewById(rootView, id);
      if (tvTransform == null) {
        break missingId;
      }

      // Casting here rather than earlier means a root of the wrong type is only detected after all
      // eleven lookups succeed.
      return new ActivityAssetsDetailBinding((ThemeBgView) rootView, dvCalendar, dvDelete, dvEdit,
          imvAddBill, imvBack, imvMore, llRoot, rlTop, rvAssetsDetail, tvTitle, tvTransform);
    }
    // The numeric id is turned back into its resource name so the error names the view, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
