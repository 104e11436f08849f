/*
 * Holds typed references to the views of the main screen layout so callers can use them without
 * their own id lookups. Both inflate methods create the layout and then call bind; a caller that
 * already has an inflated tree can call bind directly. bind finds thirty child views by id in a
 * fixed order and builds the object only when every one exists. The first id it cannot find stops
 * the whole binding with an exception that names that id. All references are final, so one
 * instance always points at the views of a single inflated tree.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeRelativeLayout;
import emmo.charge.app.view.dialog.CalendarMainPageDialog;
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.dialog.EvaluateDialog;
import emmo.charge.app.view.dialog.RecentChargeDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Instances come only from bind, so every public field below holds a view that was present when
 * the binding was made.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The dv fields are dialog classes placed as ordinary views inside this layout:
   * findChildViewById only returns View subclasses, so they sit in the same tree as the rest of
   * the screen.
   */
  @NonNull
  public final CalendarMainPageDialog dvCalendar;

  @NonNull
  public final DeleteCheckDialog dvDelete;

  @NonNull
  public final EvaluateDialog dvEva;

  @NonNull
  public final RecentChargeDialog dvRectCharge;

  @NonNull
  public final FrameLayout flBookName;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvBook;

  @NonNull
  public final ImageView imvBottomChooseAll;

  @NonNull
  public final ImageView imvBottomClose;

  @NonNull
  public final ImageView imvBottomDelete;

  @NonNull
  public final ImageView imvBottomEdit;

  @NonNull
  public final ImageView imvBottomShare;

  @NonNull
  public final ImageView imvChart;

  @NonNull
  public final ImageView imvGold;

  @NonNull
  public final ImageView imvReport;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView imvSetting;

  @NonNull
  public final ImageView imvWallet;

  @NonNull
  public final LinearLayout llChooseAll;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ThemeRelativeLayout rlTopBg;

  @NonNull
  public final ShadowLayout slBottom;

  /**
   * The three stubs stay empty placeholders until inflated. Once a ViewStub inflates, it removes
   * itself from its parent, so these fields then point at a detached stub, and the inflated
   * content must be taken from the stub's inflate() result instead.
   */
  @NonNull
  public final ViewStub stubBook;

  @NonNull
  public final ViewStub stubCalendar;

  @NonNull
  public final ViewStub stubType;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Private so that bind is the only way to build an instance, which ensures every argument was
   * actually found.
   */
  private ActivityMainBinding(@NonNull ThemeBgView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull CalendarMainPageDialog dvCalendar, @NonNull DeleteCheckDialog dvDelete,
      @NonNull EvaluateDialog dvEva, @NonNull RecentChargeDialog dvRectCharge,
      @NonNull FrameLayout flBookName, @NonNull ImageView imvAdd, @NonNull ImageView imvBook,
      @NonNull ImageView imvBottomChooseAll, @NonNull ImageView imvBottomClose,
      @NonNull ImageView imvBottomDelete, @NonNull ImageView imvBottomEdit,
      @NonNull ImageView imvBottomShare, @NonNull ImageView imvChart, @NonNull ImageView imvGold,
      @NonNull ImageView imvReport, @NonNull ImageView imvSearch, @NonNull ImageView imvSetting,
      @NonNull ImageView imvWallet, @NonNull LinearLayout llChooseAll,
      @NonNull RelativeLayout rlTop, @NonNull ThemeRelativeLayout rlTopBg,
      @NonNull ShadowLayout slBottom, @NonNull ViewStub stubBook, @NonNull ViewStub stubCalendar,
      @NonNull ViewStub stubType, @NonNull TextView tvBookName, @NonNull TextView tvDate,
      @NonNull TextView tvSelectNum, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dvCalendar = dvCalendar;
    this.dvDelete = dvDelete;
    this.dvEva = dvEva;
    this.dvRectCharge = dvRectCharge;
    this.flBookName = flBookName;
    this.imvAdd = imvAdd;
    this.imvBook = imvBook;
    this.imvBottomChooseAll = imvBottomChooseAll;
    this.imvBottomClose = imvBottomClose;
    this.imvBottomDelete = imvBottomDelete;
    this.imvBottomEdit = imvBottomEdit;
    this.imvBottomShare = imvBottomShare;
    this.imvChart = imvChart;
    this.imvGold = imvGold;
    this.imvReport = imvReport;
    this.imvSearch = imvSearch;
    this.imvSetting = imvSetting;
    this.imvWallet = imvWallet;
    this.llChooseAll = llChooseAll;
    this.rlTop = rlTop;
    this.rlTopBg = rlTopBg;
    this.slBottom = slBottom;
    this.stubBook = stubBook;
    this.stubCalendar = stubCalendar;
    this.stubType = stubType;
    this.tvBookName = tvBookName;
    this.tvDate = tvDate;
    this.tvSelectNum = tvSelectNum;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    // Narrows ViewBinding's View return type to ThemeBgView, so callers get the themed root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout parameters from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters, and attaching is left off. With
    // attachToRoot true, inflate would return the parent rather than the new root, and bind needs
    // the root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id holding
    // exactly the id that failed. Lookups run in a fixed order, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.cl_root;
      // Each found view is assigned to a typed local, which casts it implicitly. If the layout
      // gives this id to a view of another type, the result is a ClassCastException, not the
      // missing-id exception.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.dv_calendar;
      CalendarMainPageDialog dvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dvCalendar == null) {
        break missingId;
      }

      id = R.id.dv_delete;
      DeleteCheckDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
        break missingId;
      }

      id = R.id.dv_eva;
      EvaluateDialog dvEva = ViewBindings.findChildViewById(rootView, id);
      if (dvEva == null) {
        break missingId;
      }

      id = R.id.dv_rect_charge;
      RecentChargeDialog dvRectCharge = ViewBindings.findChildViewById(rootView, id);
      if (dvRectCharge == null) {
        break missingId;
      }

      id = R.id.fl_book_name;
      FrameLayout flBookName = ViewBindings.findChildViewById(rootView, id);
      if (flBookName == null) {
        break missingId;
      }

      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
        break missingId;
      }

      id = R.id.imv_book;
      ImageView imvBook = ViewBindings.findChildViewById(rootView, id);
      if (imvBook == null) {
        break missingId;
      }

      id = R.id.imv_bottom_choose_all;
      ImageView imvBottomChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomChooseAll == null) {
        break missingId;
      }

      id = R.id.imv_bottom_close;
      ImageView imvBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomClose == null) {
        break missingId;
      }

      id = R.id.imv_bottom_delete;
      ImageView imvBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomDelete == null) {
        break missingId;
      }

      id = R.id.imv_bottom_edit;
      ImageView imvBottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomEdit == null) {
        break missingId;
      }

      id = R.id.imv_bottom_share;
      ImageView imvBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (imvBottomShare == null) {
        break missingId;
      }

      id = R.id.imv_chart;
      ImageView imvChart = ViewBindings.findChildViewById(rootView, id);
      if (imvChart == null) {
        break missingId;
      }

      id = R.id.imv_gold;
      ImageView imvGold = ViewBindings.findChildViewById(rootView, id);
      if (imvGold == null) {
        break missingId;
      }

      id = R.id.imv_report;
      ImageView imvReport = ViewBindings.findChildViewById(rootView, id);
      if (imvReport == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.imv_setting;
      ImageView imvSetting = ViewBindings.findChildViewById(rootView, id);
      if (imvSetting == null) {
        break missingId;
      }

      id = R.id.imv_wallet;
      ImageView imvWallet = ViewBindings.findChildViewById(rootView, id);
      if (imvWallet == null) {
        break missingId;
      }

      id = R.id.ll_choose_all;
      LinearLayout llChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_top_bg;
      ThemeRelativeLayout rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.sl_bottom;
      ShadowLayout slBottom = ViewBindings.findChildViewById(rootView, id);
      if (slBottom == null) {
        break missingId;
      }

      id = R.id.stub_book;
      // bind expects each stub still uninflated. An inflated stub has left the tree, so binding
      // the same tree again afterwards can end at this break.
      ViewStub stubBook = ViewBindings.findChildViewById(rootView, id);
      if (stubBook == null) {
        break missingId;
      }

      id = R.id.stub_calendar;
      ViewStub stubCalendar = ViewBindings.findChildViewById(rootView, id);
      if (stubCalendar == null) {
        break missingId;
      }

      id = R.id.stub_type;
      ViewStub stubType = ViewBindings.findChildViewById(rootView, id);
      if (stubType == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a ThemeBgView, for example a root taken from another layout.
      return new ActivityMainBinding((ThemeBgView) rootView, clRoot, dvCalendar, dvDelete, dvEva,
          dvRectCharge, flBookName, imvAdd, imvBook, imvBottomChooseAll, imvBottomClose,
          imvBottomDelete, imvBottomEdit, imvBottomShare, imvChart, imvGold, imvReport, imvSearch,
          imvSetting, imvWallet, llChooseAll, rlTop, rlTopBg, slBottom, stubBook, stubCalendar,
          stubType, tvBookName, tvDate, tvSelectNum, vpMain);
    }
    // Turns the failing numeric id into its full resource name, such as
    // emmo.charge.app:id/vp_main, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so any caller that wants to catch it must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
