/*
 * Binds the views of the add-bill screen layout to typed final fields, so callers reach them
 * without repeated id lookups. The inflate overloads build the view tree from the layout resource,
 * attach it to a parent only when asked, and pass the root to bind. bind looks up each required
 * child by id in a fixed order and hands all of them to the private constructor. A child missing
 * from the tree stops the lookups at the first absent id and throws an exception naming it, so a
 * binding with unset fields is never returned.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeNormalFrameLayout;
import emmo.charge.app.view.ThemeShadowLayout;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every public
 * field is final and set exactly once from a lookup that has already been null-checked.
 */
public final class ActivityAddBillBinding implements ViewBinding {
  /**
   * The root is kept under its concrete ThemeBgView type and is reachable only through getRoot,
   * unlike the child views, which are public fields.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ThemeNormalFrameLayout flNote;

  @NonNull
  public final ImageView imvAlbum;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llChooseBook;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llNumAmount;

  /**
   * Despite the ll prefix this is a ConstraintLayout, and it is a child looked up by id, distinct
   * from the root view held in rootView.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvBillType;

  @NonNull
  public final RecyclerView rvNote;

  /**
   * sl0 through sl9 are ten views of the same type, bound from ids sl_0 to sl_9 in ascending
   * order.
   */
  @NonNull
  public final ThemeShadowLayout sl0;

  @NonNull
  public final ThemeShadowLayout sl1;

  @NonNull
  public final ThemeShadowLayout sl2;

  @NonNull
  public final ThemeShadowLayout sl3;

  @NonNull
  public final ThemeShadowLayout sl4;

  @NonNull
  public final ThemeShadowLayout sl5;

  @NonNull
  public final ThemeShadowLayout sl6;

  @NonNull
  public final ThemeShadowLayout sl7;

  @NonNull
  public final ThemeShadowLayout sl8;

  @NonNull
  public final ThemeShadowLayout sl9;

  @NonNull
  public final ThemeShadowLayout slChooseAssets;

  @NonNull
  public final ThemeShadowLayout slDel;

  @NonNull
  public final ThemeShadowLayout slDot;

  /**
   * This is the only sl field typed as plain ShadowLayout rather than ThemeShadowLayout, so code
   * that handles the sl fields together cannot assume the theme subtype here.
   */
  @NonNull
  public final ShadowLayout slOk;

  @NonNull
  public final ThemeShadowLayout slPlus;

  @NonNull
  public final ThemeShadowLayout slRemoveAssets;

  @NonNull
  public final ThemeShadowLayout slSaveWithReset;

  @NonNull
  public final ThemeShadowLayout slSub;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so after inflation this field and
   * the other stub fields point to detached stubs; the inflated content is the View returned by
   * the stub's inflate call.
   */
  @NonNull
  public final ViewStub stubBook;

  @NonNull
  public final ViewStub stubCalendar;

  @NonNull
  public final ViewStub stubPhoto;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChooseAssets;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSaveWithReset;

  /**
   * Many parameters share a type, such as the ten ThemeShadowLayout views or the seven TextViews,
   * so swapping two arguments in the call from bind would still compile but would silently bind
   * the wrong views; the argument order there must match this parameter list.
   */
  private ActivityAddBillBinding(@NonNull ThemeBgView rootView, @NonNull EditText etNote,
      @NonNull ThemeNormalFrameLayout flNote, @NonNull ImageView imvAlbum,
      @NonNull ImageView imvBack, @NonNull LinearLayout llChooseBook, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llNumAmount,
      @NonNull ConstraintLayout llRoot, @NonNull LinearLayout llTab, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvBillType, @NonNull RecyclerView rvNote,
      @NonNull ThemeShadowLayout sl0, @NonNull ThemeShadowLayout sl1, @NonNull ThemeShadowLayout sl2,
      @NonNull ThemeShadowLayout sl3, @NonNull ThemeShadowLayout sl4,
      @NonNull ThemeShadowLayout sl5, @NonNull ThemeShadowLayout sl6,
      @NonNull ThemeShadowLayout sl7, @NonNull ThemeShadowLayout sl8,
      @NonNull ThemeShadowLayout sl9, @NonNull ThemeShadowLayout slChooseAssets,
      @NonNull ThemeShadowLayout slDel, @NonNull ThemeShadowLayout slDot,
      @NonNull ShadowLayout slOk, @NonNull ThemeShadowLayout slPlus,
      @NonNull ThemeShadowLayout slRemoveAssets, @NonNull ThemeShadowLayout slSaveWithReset,
      @NonNull ThemeShadowLayout slSub, @NonNull ViewStub stubBook, @NonNull ViewStub stubCalendar,
      @NonNull ViewStub stubPhoto, @NonNull TextView tvBookName, @NonNull TextView tvChooseAssets,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvExpand,
      @NonNull TextView tvIncome, @NonNull TextView tvNum, @NonNull TextView tvSaveWithReset) {
    // No checks are done here; non-null values are guaranteed only because bind returns early via
    // the exception before calling this.
    this.rootView = rootView;
    this.etNote = etNote;
    this.flNote = flNote;
    this.imvAlbum = imvAlbum;
    this.imvBack = imvBack;
    this.llChooseBook = llChooseBook;
    this.llInput = llInput;
    this.llNum = llNum;
    this.llNumAmount = llNumAmount;
    this.llRoot = llRoot;
    this.llTab = llTab;
    this.rlTop = rlTop;
    this.rvBillType = rvBillType;
    this.rvNote = rvNote;
    this.sl0 = sl0;
    this.sl1 = sl1;
    this.sl2 = sl2;
    this.sl3 = sl3;
    this.sl4 = sl4;
    this.sl5 = sl5;
    this.sl6 = sl6;
    this.sl7 = sl7;
    this.sl8 = sl8;
    this.sl9 = sl9;
    this.slChooseAssets = slChooseAssets;
    this.slDel = slDel;
    this.slDot = slDot;
    this.slOk = slOk;
    this.slPlus = slPlus;
    this.slRemoveAssets = slRemoveAssets;
    this.slSaveWithReset = slSaveWithReset;
    this.slSub = slSub;
    this.stubBook = stubBook;
    this.stubCalendar = stubCalendar;
    this.stubPhoto = stubPhoto;
    this.tvBookName = tvBookName;
    this.tvChooseAssets = tvChooseAssets;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvExpand = tvExpand;
    this.tvIncome = tvIncome;
    this.tvNum = tvNum;
    this.tvSaveWithReset = tvSaveWithReset;
  }

  /**
   * Narrows the ViewBinding return type from View to ThemeBgView, so callers get the theme root
   * without casting.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the layout_ attributes on the layout's root element have no
   * parent to produce layout params from, so the view's final params come from whatever container
   * it is later added to.
   */
  @NonNull
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout root rather than the
    // parent; when a parent is given it is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_bill, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; a null parent is valid only together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if a required view is missing the exception is thrown while
    // the root stays added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that contains every required id. The root is cast to
   * ThemeBgView only after all lookups succeed, so a root of another type throws
   * ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static ActivityAddBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if et_note is found but fl_note is not, the break leaves the block with id still
    // equal to R.id.fl_note, skips the return below, and the thrown message names fl_note.
    missingId: {
      // Lookups follow this fixed sequence, so when several views are missing only the first in
      // the sequence is reported.
      id = R.id.et_note;
      // The lookup's generic result takes its type from this variable, so a view that has the
      // right id but the wrong class fails with ClassCastException here rather than the
      // missing-view message.
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.fl_note;
      ThemeNormalFrameLayout flNote = ViewBindings.findChildViewById(rootView, id);
      if (flNote == null) {
        break missingId;
      }

      id = R.id.imv_album;
      ImageView imvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imvAlbum == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_choose_book;
      LinearLayout llChooseBook = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBook == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_num_amount;
      LinearLayout llNumAmount = ViewBindings.findChildViewById(rootView, id);
      if (llNumAmount == null) {
        break missingId;
      }

      id = R.id.ll_root;
      ConstraintLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_bill_type;
      RecyclerView rvBillType = ViewBindings.findChildViewById(rootView, id);
      if (rvBillType == null) {
        break missingId;
      }

      id = R.id.rv_note;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.sl_0;
      ThemeShadowLayout sl0 = ViewBindings.findChildViewById(rootView, id);
      if (sl0 == null) {
        break missingId;
      }

      id = R.id.sl_1;
      ThemeShadowLayout sl1 = ViewBindings.findChildViewById(rootView, id);
      if (sl1 == null) {
        break missingId;
      }

      id = R.id.sl_2;
      ThemeShadowLayout sl2 = ViewBindings.findChildViewById(rootView, id);
      if (sl2 == null) {
        break missingId;
      }

      id = R.id.sl_3;
      ThemeShadowLayout sl3 = ViewBindings.findChildViewById(rootView, id);
      if (sl3 == null) {
        break missingId;
      }

      id = R.id.sl_4;
      ThemeShadowLayout sl4 = ViewBindings.findChildViewById(rootView, id);
      if (sl4 == null) {
        break missingId;
      }

      id = R.id.sl_5;
      ThemeShadowLayout sl5 = ViewBindings.findChildViewById(rootView, id);
      if (sl5 == null) {
        break missingId;
      }

      id = R.id.sl_6;
      ThemeShadowLayout sl6 = ViewBindings.findChildViewById(rootView, id);
      if (sl6 == null) {
        break missingId;
      }

      id = R.id.sl_7;
      ThemeShadowLayout sl7 = ViewBindings.findChildViewById(rootView, id);
      if (sl7 == null) {
        break missingId;
      }

      id = R.id.sl_8;
      ThemeShadowLayout sl8 = ViewBindings.findChildViewById(rootView, id);
      if (sl8 == null) {
        break missingId;
      }

      id = R.id.sl_9;
      ThemeShadowLayout sl9 = ViewBindings.findChildViewById(rootView, id);
      if (sl9 == null) {
        break missingId;
      }

      id = R.id.sl_choose_assets;
      ThemeShadowLayout slChooseAssets = ViewBindings.findChildViewById(rootView, id);
      if (slChooseAssets == null) {
        break missingId;
      }

      id = R.id.sl_del;
      ThemeShadowLayout slDel = ViewBindings.findChildViewById(rootView, id);
      if (slDel == null) {
        break missingId;
      }

      id = R.id.sl_dot;
      ThemeShadowLayout slDot = ViewBindings.findChildViewById(rootView, id);
      if (slDot == null) {
        break missingId;
      }

      // Looked up with the ShadowLayout type to match the field, unlike the neighbouring sl
      // lookups that use ThemeShadowLayout.
      id = R.id.sl_ok;
      ShadowLayout slOk = ViewBindings.findChildViewById(rootView, id);
      if (slOk == null) {
        break missingId;
      }

      id = R.id.sl_plus;
      ThemeShadowLayout slPlus = ViewBindings.findChildViewById(rootView, id);
      if (slPlus == null) {
        break missingId;
      }

      id = R.id.sl_remove_assets;
      ThemeShadowLayout slRemoveAssets = ViewBindings.findChildViewById(rootView, id);
      if (slRemoveAssets == null) {
        break missingId;
      }

      id = R.id.sl_save_with_reset;
      ThemeShadowLayout slSaveWithReset = ViewBindings.findChildViewById(rootView, id);
      if (slSaveWithReset == null) {
        break missingId;
      }

      id = R.id.sl_sub;
      ThemeShadowLayout slSub = ViewBindings.findChildViewById(rootView, id);
      if (slSub == null) {
        break missingId;
      }

      // The stubs must still be in the tree when bind runs; binding after a stub has been inflated
      // and removed itself would normally report its id as missing.
      id = R.id.stub_book;
      ViewStub stubBook = ViewBindings.findChildViewById(rootView, id);
      if (stubBook == null) {
        break missingId;
      }

      id = R.id.stub_calendar;
      ViewStub stubCalendar = ViewBindings.findChildViewById(rootView, id);
      if (stubCalendar == null) {
        break missingId;
      }

      id = R.id.stub_photo;
      ViewStub stubPhoto = ViewBindings.findChildViewById(rootView, id);
      if (stubPhoto == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_choose_assets;
      TextView tvChooseAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAssets == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_save_with_reset;
      TextView tvSaveWithReset = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWithReset == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast happens here, after
      // all child checks.
      return new ActivityAddBillBinding((ThemeBgView) rootView, etNote, flNote, imvAlbum, imvBack,
          llChooseBook, llInput, llNum, llNumAmount, llRoot, llTab, rlTop, rvBillType, rvNote, sl0,
          sl1, sl2, sl3, sl4, sl5, sl6, sl7, sl8, sl9, slChooseAssets, slDel, slDot, slOk, slPlus,
          slRemoveAssets, slSaveWithReset, slSub, stubBook, stubCalendar, stubPhoto, tvBookName,
          tvChooseAssets, tvCount, tvDate, tvExpand, tvIncome, tvNum, tvSaveWithReset);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example a name
    // ending in id/fl_note, so the message shows a readable resource name instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of inflate or bind
    // never get back a null binding and must handle the exception if the layout may lack a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
