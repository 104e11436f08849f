/*
 * Binds the activity_export layout, whose root is a ThemeBgView, to eleven typed child views.
 * These include two embedded dialog views, one for choosing a book and one for a date range, a
 * CommonTabLayout and a ShadowLayout. Each inflate overload produces the view tree and delegates
 * to bind. bind checks the children one by one in a fixed order and returns a fully populated
 * instance, or throws at the first absent ID. The fields never change after construction.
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
import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ChooseBookDialog;
import emmo.charge.app.view.dialog.ChooseDateRangeDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Instances can only be obtained from inflate or bind, so every public field is guaranteed to be
 * non-null.
 */
public final class ActivityExportBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  /**
   * A view found in the layout tree, not a separately created dialog object. It shares the
   * lifetime of this binding's root.
   */
  @NonNull
  public final ChooseBookDialog dvBook;

  @NonNull
  public final ChooseDateRangeDialog dvDateRange;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ShadowLayout slExport;

  @NonNull
  public final CommonTabLayout tabType;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDateRange;

  /**
   * Private because only bind has verified that every argument is present.
   */
  private ActivityExportBinding(@NonNull ThemeBgView rootView, @NonNull ChooseBookDialog dvBook,
      @NonNull ChooseDateRangeDialog dvDateRange, @NonNull ImageView imvBack,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlBook, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTop, @NonNull ShadowLayout slExport,
      @NonNull CommonTabLayout tabType, @NonNull TextView tvBook, @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.dvBook = dvBook;
    this.dvDateRange = dvDateRange;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rlBook = rlBook;
    this.rlTime = rlTime;
    this.rlTop = rlTop;
    this.slExport = slExport;
    this.tabType = tabType;
    this.tvBook = tvBook;
    this.tvDateRange = tvDateRange;
  }

  /**
   * Returns the ThemeBgView that bind received, so it is the layout root whichever entry point was
   * used.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives the root no parent layout params, which fits passing it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate correct layout params for the root. Attaching happens
    // in the next step so that the root itself is returned.
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    // When attachToParent is true, a null parent fails here on addView. The flag is only valid
    // together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order. For example, if rl_time is missing, the first five succeed
    // and the sixth breaks out with id equal to R.id.rl_time.
    missingId: {
      id = R.id.dv_book;
      ChooseBookDialog dvBook = ViewBindings.findChildViewById(rootView, id);
      if (dvBook == null) {
        break missingId;
      }

      id = R.id.dv_date_range;
      ChooseDateRangeDialog dvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (dvDateRange == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_book;
      RelativeLayout rlBook = ViewBindings.findChildViewById(rootView, id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sl_export;
      ShadowLayout slExport = ViewBindings.findChildViewById(rootView, id);
      if (slExport == null) {
        break missingId;
      }

      id = R.id.tab_type;
      CommonTabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass. rootView must actually be a ThemeBgView, or the
      // cast throws ClassCastException.
      return new ActivityExportBinding((ThemeBgView) rootView, dvBook, dvDateRange, imvBack, llRoot,
          rlBook, rlTime, rlTop, slExport, tabType, tvBook, tvDateRange);
    }
    // getResourceName turns the last attempted ID into a name ending in id/rl_time in the example
    // above. The exception then reports that single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
