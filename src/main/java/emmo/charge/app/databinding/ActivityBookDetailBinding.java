/*
 * Binds the book-detail layout to nine typed view references: a delete dialog, four image buttons,
 * two containers, a list and a title. inflate builds the view tree without attaching it, attaches
 * it to the parent when asked, and then hands it to bind. bind resolves each id in order and
 * either returns a binding in which every field is set or throws naming the first id it could not
 * find.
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
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * The private constructor means bind is the only way to get an instance, so no field is ever null.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final DeleteCheckDialog dvDelete;

  @NonNull
  public final ImageView imvAddBill;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A plain RecyclerView, unlike the WrapRecyclerView used for the report table, so only the
   * standard RecyclerView API is available through this field.
   */
  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvTitle;

  private ActivityBookDetailBinding(@NonNull ThemeBgView rootView,
      @NonNull DeleteCheckDialog dvDelete, @NonNull ImageView imvAddBill,
      @NonNull ImageView imvBack, @NonNull ImageView imvMore, @NonNull ImageView imvSearch,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dvDelete = dvDelete;
    this.imvAddBill = imvAddBill;
    this.imvBack = imvBack;
    this.imvMore = imvMore;
    this.imvSearch = imvSearch;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvDetail = rvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; since the inflater does not attach, it
    // returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    // attachToParent set to true with a null parent fails at addView, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the throw below, so the constructor is never
    // reached with a null view.
    missingId: {
      id = R.id.dv_delete;
      DeleteCheckDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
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

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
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

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // layout root is not a ThemeBgView.
      return new ActivityBookDetailBinding((ThemeBgView) rootView, dvDelete, imvAddBill, imvBack,
          imvMore, imvSearch, llRoot, rlTop, rvDetail, tvTitle);
    }
    // Maps the numeric id of the first failed lookup back to its package:id/entry name so that the
    // exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
