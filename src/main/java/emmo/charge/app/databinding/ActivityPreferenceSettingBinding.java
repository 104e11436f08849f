/*
 * Gives typed, non-null references to the views of the activity_preference_setting layout, so
 * screen code reaches each one without repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id and either builds the
 * binding or throws, naming the first id it could not find. The root must be a ThemeBgView,
 * because bind casts it to that type and getRoot returns it. All fields are final and set once in
 * the private constructor, so a binding never holds a partial set of views.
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

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ChooseFirstDayDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Each public field matches one id in the layout, and its declared type is the type the lookup
 * result is assigned to in bind.
 */
public final class ActivityPreferenceSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, which can be read only through getRoot.
   */
  @NonNull
  private final ThemeBgView rootView;

  /**
   * Found by id among the layout's children like every other field, so this dialog is a view
   * inside the layout rather than a separately shown window.
   */
  @NonNull
  public final ChooseFirstDayDialog dvFirstDay;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCheckBudget;

  @NonNull
  public final ImageView imvCheckFinishSound;

  @NonNull
  public final ImageView imvCheckLastAssets;

  @NonNull
  public final ImageView imvCheckLastBook;

  @NonNull
  public final ImageView imvCheckRemain;

  @NonNull
  public final ImageView imvCheckTouch;

  @NonNull
  public final ImageView imvCheckUserScroll;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlFirstDay;

  @NonNull
  public final CommonTabLayout tabBookTitle;

  @NonNull
  public final CommonTabLayout tabColumnNum;

  @NonNull
  public final TextView tvDay;

  /**
   * Private, so instances come only from bind, after it has checked every argument against null.
   */
  private ActivityPreferenceSettingBinding(@NonNull ThemeBgView rootView,
      @NonNull ChooseFirstDayDialog dvFirstDay, @NonNull ImageView imvBack,
      @NonNull ImageView imvCheckBudget, @NonNull ImageView imvCheckFinishSound,
      @NonNull ImageView imvCheckLastAssets, @NonNull ImageView imvCheckLastBook,
      @NonNull ImageView imvCheckRemain, @NonNull ImageView imvCheckTouch,
      @NonNull ImageView imvCheckUserScroll, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlFirstDay, @NonNull CommonTabLayout tabBookTitle,
      @NonNull CommonTabLayout tabColumnNum, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.dvFirstDay = dvFirstDay;
    this.imvBack = imvBack;
    this.imvCheckBudget = imvCheckBudget;
    this.imvCheckFinishSound = imvCheckFinishSound;
    this.imvCheckLastAssets = imvCheckLastAssets;
    this.imvCheckLastBook = imvCheckLastBook;
    this.imvCheckRemain = imvCheckRemain;
    this.imvCheckTouch = imvCheckTouch;
    this.imvCheckUserScroll = imvCheckUserScroll;
    this.llRoot = llRoot;
    this.rlFirstDay = rlFirstDay;
    this.tabBookTitle = tabBookTitle;
    this.tabColumnNum = tabColumnNum;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout_* attributes on the layout's root element
    // have no parent to build layout params from, and the caller must set the returned root as
    // content or add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent. The
    // parent, when given, only supplies layout params, and attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_preference_setting, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the search, so after a break, id still names the view
    // that was missing. Lookups run in this fixed order and the first absent view wins. For
    // example, if imv_back is absent, dv_first_day passes, id holds R.id.imv_back, and the break
    // jumps to the error path.
    missingId: {
      id = R.id.dv_first_day;
      ChooseFirstDayDialog dvFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (dvFirstDay == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_check_budget;
      ImageView imvCheckBudget = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckBudget == null) {
        break missingId;
      }

      id = R.id.imv_check_finish_sound;
      ImageView imvCheckFinishSound = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckFinishSound == null) {
        break missingId;
      }

      id = R.id.imv_check_last_assets;
      ImageView imvCheckLastAssets = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckLastAssets == null) {
        break missingId;
      }

      id = R.id.imv_check_last_book;
      ImageView imvCheckLastBook = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckLastBook == null) {
        break missingId;
      }

      id = R.id.imv_check_remain;
      ImageView imvCheckRemain = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckRemain == null) {
        break missingId;
      }

      id = R.id.imv_check_touch;
      ImageView imvCheckTouch = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckTouch == null) {
        break missingId;
      }

      id = R.id.imv_check_user_scroll;
      ImageView imvCheckUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckUserScroll == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_first_day;
      RelativeLayout rlFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstDay == null) {
        break missingId;
      }

      id = R.id.tab_book_title;
      CommonTabLayout tabBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabBookTitle == null) {
        break missingId;
      }

      id = R.id.tab_column_num;
      CommonTabLayout tabColumnNum = ViewBindings.findChildViewById(rootView, id);
      if (tabColumnNum == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast runs only after all fourteen children are found, and it throws ClassCastException
      // if the root is not a ThemeBgView.
      return new ActivityPreferenceSettingBinding((ThemeBgView) rootView, dvFirstDay, imvBack,
          imvCheckBudget, imvCheckFinishSound, imvCheckLastAssets, imvCheckLastBook,
          imvCheckRemain, imvCheckTouch, imvCheckUserScroll, llRoot, rlFirstDay, tabBookTitle,
          tabColumnNum, tvDay);
    }
    // Turns the numeric id into its package:type/entry resource name, such as
    // emmo.charge.app:id/tv_day, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always get a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
