/*
 * Binds the bill-report layout to seventeen typed view references, among them dialog views, a tab
 * layout, a scroll view and a table list. Both inflate overloads build the view tree and then call
 * bind, and bind can also be used alone on a tree that already exists. bind checks each id in a
 * fixed order and builds the binding only when all are present; the first missing id is turned
 * into an exception. Once built, a binding changes nothing and only exposes the views it found.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.dialog.CalendarDialog;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.dialog.DatePickDialog;
import emmo.charge.app.view.theme.ThemeBgView;
import emmo.charge.base.view.WrapRecyclerView;

public final class ActivityBillReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot; its type comes from the cast in bind, so the layout's root element
   * must be a ThemeBgView.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final CalendarDialog dvCalendar;

  /**
   * dvChooseYear and dvChooseYearMonth share the DatePickDialog type and differ only in their ids,
   * so swapping the ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final DatePickDialog dvChooseYear;

  @NonNull
  public final DatePickDialog dvChooseYearMonth;

  @NonNull
  public final ContentDialog dvPermission;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final WrapRecyclerView rvTable;

  @NonNull
  public final ScrollView scrollerView;

  @NonNull
  public final ThemeShadowLayout slReport;

  /**
   * slSave and slShare are the library's ShadowLayout, while slReport is ThemeShadowLayout. The
   * generic lookup casts to the type of the variable it is assigned to, so a layout view of a
   * different class fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ShadowLayout slSave;

  @NonNull
  public final ShadowLayout slShare;

  @NonNull
  public final CommonTabLayout tabRange;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReport;

  /**
   * Plain field assignment with no checks; bind guarantees that no argument is null.
   */
  private ActivityBillReportBinding(@NonNull ThemeBgView rootView,
      @NonNull CalendarDialog dvCalendar, @NonNull DatePickDialog dvChooseYear,
      @NonNull DatePickDialog dvChooseYearMonth, @NonNull ContentDialog dvPermission,
      @NonNull FrameLayout flDate, @NonNull ImageView imvBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull WrapRecyclerView rvTable,
      @NonNull ScrollView scrollerView, @NonNull ThemeShadowLayout slReport,
      @NonNull ShadowLayout slSave, @NonNull ShadowLayout slShare,
      @NonNull CommonTabLayout tabRange, @NonNull TextView tvAppName, @NonNull TextView tvDate,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.dvCalendar = dvCalendar;
    this.dvChooseYear = dvChooseYear;
    this.dvChooseYearMonth = dvChooseYearMonth;
    this.dvPermission = dvPermission;
    this.flDate = flDate;
    this.imvBack = imvBack;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.rvTable = rvTable;
    this.scrollerView = scrollerView;
    this.slReport = slReport;
    this.slSave = slSave;
    this.slShare = slShare;
    this.tabRange = tabRange;
    this.tvAppName = tvAppName;
    this.tvDate = tvDate;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no container to resolve against, and
    // attaching is left entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_bill_report, parent, false);
    // Attaching here requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block to the throw after it, so the order of the
    // lookups decides which id is reported when several views are missing.
    missingId: {
      id = R.id.dv_calendar;
      CalendarDialog dvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dvCalendar == null) {
        break missingId;
      }

      id = R.id.dv_choose_year;
      DatePickDialog dvChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (dvChooseYear == null) {
        break missingId;
      }

      id = R.id.dv_choose_year_month;
      DatePickDialog dvChooseYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (dvChooseYearMonth == null) {
        break missingId;
      }

      id = R.id.dv_permission;
      ContentDialog dvPermission = ViewBindings.findChildViewById(rootView, id);
      if (dvPermission == null) {
        break missingId;
      }

      id = R.id.fl_date;
      FrameLayout flDate = ViewBindings.findChildViewById(rootView, id);
      if (flDate == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_table;
      WrapRecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      // Unlike the other ids, this one is spelled in camelCase and is matched exactly as written.
      id = R.id.scrollerView;
      ScrollView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.sl_report;
      ThemeShadowLayout slReport = ViewBindings.findChildViewById(rootView, id);
      if (slReport == null) {
        break missingId;
      }

      id = R.id.sl_save;
      ShadowLayout slSave = ViewBindings.findChildViewById(rootView, id);
      if (slSave == null) {
        break missingId;
      }

      id = R.id.sl_share;
      ShadowLayout slShare = ViewBindings.findChildViewById(rootView, id);
      if (slShare == null) {
        break missingId;
      }

      id = R.id.tab_range;
      CommonTabLayout tabRange = ViewBindings.findChildViewById(rootView, id);
      if (tabRange == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only after all seventeen views were found; the ThemeBgView cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityBillReportBinding((ThemeBgView) rootView, dvCalendar, dvChooseYear,
          dvChooseYearMonth, dvPermission, flDate, imvBack, llBottom, llRoot, rvTable, scrollerView,
          slReport, slSave, slShare, tabRange, tvAppName, tvDate, tvReport);
    }
    // Converts the numeric id stored before the failed lookup into its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
