/*
 * Gives typed access to the views of the dialog_export_choose_time layout, whose FrameLayout root
 * holds two DatePickDialog views, start and end date rows, a range list and icon buttons. Both
 * inflate methods end in bind, and bind can also be called on a root that is already inflated.
 * bind looks up each required child by id in a fixed order and throws before construction if any
 * is absent, so every public field of a built binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.DatePickDialog;

public final class DialogExportChooseTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two DatePickDialog views in this layout, with startPickDialog as the other; bind
   * succeeds only if both exist.
   */
  @NonNull
  public final DatePickDialog endPickDialog;

  /**
   * Same object as the root returned by getRoot, because bind fills it with rootView itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imvCheck;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvRange;

  @NonNull
  public final ShadowLayout slEndDate;

  @NonNull
  public final ShadowLayout slStartDate;

  @NonNull
  public final DatePickDialog startPickDialog;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  private DialogExportChooseTimeBinding(@NonNull FrameLayout rootView,
      @NonNull DatePickDialog endPickDialog, @NonNull FrameLayout flRoot,
      @NonNull ImageView imvCheck, @NonNull ImageView imvClose, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvRange, @NonNull ShadowLayout slEndDate,
      @NonNull ShadowLayout slStartDate, @NonNull DatePickDialog startPickDialog,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.endPickDialog = endPickDialog;
    this.flRoot = flRoot;
    this.imvCheck = imvCheck;
    this.imvClose = imvClose;
    this.llContent = llContent;
    this.rvRange = rvRange;
    this.slEndDate = slEndDate;
    this.slStartDate = slStartDate;
    this.startPickDialog = startPickDialog;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller adds it to a view hierarchy.
   */
  @NonNull
  public static DialogExportChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added afterwards, so parent only
    // shapes the root's layout params here. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_export_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportChooseTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups below run in order, and that order decides which id is reported when several are
    // missing: with both imv_check and rv_range absent, the exception names imv_check.
    missingId: {
      id = R.id.endPickDialog;
      DatePickDialog endPickDialog = ViewBindings.findChildViewById(rootView, id);
      if (endPickDialog == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up because it is the root itself. The cast
      // throws ClassCastException if the root is not a FrameLayout, and it runs only after
      // endPickDialog is found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.imv_check;
      ImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_range;
      RecyclerView rvRange = ViewBindings.findChildViewById(rootView, id);
      if (rvRange == null) {
        break missingId;
      }

      id = R.id.sl_end_date;
      ShadowLayout slEndDate = ViewBindings.findChildViewById(rootView, id);
      if (slEndDate == null) {
        break missingId;
      }

      id = R.id.sl_start_date;
      ShadowLayout slStartDate = ViewBindings.findChildViewById(rootView, id);
      if (slStartDate == null) {
        break missingId;
      }

      id = R.id.startPickDialog;
      DatePickDialog startPickDialog = ViewBindings.findChildViewById(rootView, id);
      if (startPickDialog == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new DialogExportChooseTimeBinding((FrameLayout) rootView, endPickDialog, flRoot,
          imvCheck, imvClose, llContent, rvRange, slEndDate, slStartDate, startPickDialog,
          tvEndDate, tvStartDate);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, such
    // as a name ending in id/tv_end_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
