/*
 * Holds typed references to the views of the settings screen layout, so an activity can reach them
 * without repeated findViewById calls. Both inflate overloads load R.layout.activity_setting and
 * hand the root to bind. bind looks up all 43 child views by id in a fixed order and passes them
 * to the private constructor, together with the root cast to ThemeBgView. If any id is not found
 * under the root, bind stops at the first missing one and throws a NullPointerException naming
 * that resource, so an instance exists only when every field is non-null. The fields are final and
 * set once, so a binding always refers to the view tree it was built from.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import emmo.charge.app.R;
import emmo.charge.app.view.EditDialog;
import emmo.charge.app.view.dialog.LoginDialog;
import emmo.charge.app.view.dialog.PhoneLoginDialog;
import emmo.charge.app.view.dialog.PickTimeDialog;
import emmo.charge.app.view.dialog.ReminderHintDialog;
import emmo.charge.app.view.dialog.WechatPlatformDialog;
import emmo.charge.app.view.dialog.WidgetDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot(). It is typed ThemeBgView
   * because bind casts the view it receives to that class.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final LottieAnimationView avVipGrey;

  /**
   * Each dv field is a view in the layout, found by id like every other field. So these dialogs
   * are already part of the tree once the layout is inflated.
   */
  @NonNull
  public final EditDialog dvEditReminderMessage;

  @NonNull
  public final LoginDialog dvLogin;

  @NonNull
  public final PhoneLoginDialog dvPhoneLogin;

  @NonNull
  public final ReminderHintDialog dvReminderHint;

  @NonNull
  public final PickTimeDialog dvTime;

  @NonNull
  public final WechatPlatformDialog dvWechat;

  @NonNull
  public final WidgetDialog dvWidget;

  /**
   * Each container and icon field is non-null for the life of the binding, because bind refuses to
   * build an instance if any of them is absent from the layout.
   */
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvOpenReminder;

  @NonNull
  public final ImageView imvReminderMessage;

  @NonNull
  public final ImageView imvResetPassword;

  @NonNull
  public final ImageView imvSetPassword;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ImageView moreImgAvatar;

  @NonNull
  public final ImageView moreImgLogo;

  @NonNull
  public final TextView moreTvMotto;

  @NonNull
  public final TextView moreTvUsername;

  /**
   * Each rl field is a RelativeLayout found under the root by its own id. findChildViewById has a
   * generic return type, so if a row's type changes in the layout, the field type must change too,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlAdvice;

  @NonNull
  public final RelativeLayout rlAppComment;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlCurrency;

  @NonNull
  public final RelativeLayout rlExportCsv;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlImport;

  @NonNull
  public final RelativeLayout rlPreference;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlShareFriend;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final RelativeLayout rlWechatPlatform;

  @NonNull
  public final RelativeLayout rlWidget;

  /**
   * The tv fields are TextViews whose text is left to callers; nothing in this binding writes to
   * them.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBillNum;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvJumpQqGroup;

  @NonNull
  public final TextView tvReminderTime;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * arrives as null. The parameter order must match the argument order in bind exactly. Many
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private ActivitySettingBinding(@NonNull ThemeBgView rootView,
      @NonNull LottieAnimationView avVipGrey, @NonNull EditDialog dvEditReminderMessage,
      @NonNull LoginDialog dvLogin, @NonNull PhoneLoginDialog dvPhoneLogin,
      @NonNull ReminderHintDialog dvReminderHint, @NonNull PickTimeDialog dvTime,
      @NonNull WechatPlatformDialog dvWechat, @NonNull WidgetDialog dvWidget,
      @NonNull FrameLayout flAvatar, @NonNull FrameLayout flVip, @NonNull ImageView imvBack,
      @NonNull ImageView imvOpenReminder, @NonNull ImageView imvReminderMessage,
      @NonNull ImageView imvResetPassword, @NonNull ImageView imvSetPassword,
      @NonNull ImageView imvVip, @NonNull LinearLayout llRoot, @NonNull LinearLayout llUser,
      @NonNull ImageView moreImgAvatar, @NonNull ImageView moreImgLogo,
      @NonNull TextView moreTvMotto, @NonNull TextView moreTvUsername,
      @NonNull RelativeLayout rlAdvice, @NonNull RelativeLayout rlAppComment,
      @NonNull RelativeLayout rlBackup, @NonNull RelativeLayout rlCurrency,
      @NonNull RelativeLayout rlExportCsv, @NonNull RelativeLayout rlGold,
      @NonNull RelativeLayout rlHelp, @NonNull RelativeLayout rlImport,
      @NonNull RelativeLayout rlPreference, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlShareFriend, @NonNull RelativeLayout rlTheme,
      @NonNull RelativeLayout rlWechatPlatform, @NonNull RelativeLayout rlWidget,
      @NonNull TextView tvBalance, @NonNull TextView tvBillNum, @NonNull TextView tvExpend,
      @NonNull TextView tvIncome, @NonNull TextView tvJumpQqGroup, @NonNull TextView tvReminderTime,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.avVipGrey = avVipGrey;
    this.dvEditReminderMessage = dvEditReminderMessage;
    this.dvLogin = dvLogin;
    this.dvPhoneLogin = dvPhoneLogin;
    this.dvReminderHint = dvReminderHint;
    this.dvTime = dvTime;
    this.dvWechat = dvWechat;
    this.dvWidget = dvWidget;
    this.flAvatar = flAvatar;
    this.flVip = flVip;
    this.imvBack = imvBack;
    this.imvOpenReminder = imvOpenReminder;
    this.imvReminderMessage = imvReminderMessage;
    this.imvResetPassword = imvResetPassword;
    this.imvSetPassword = imvSetPassword;
    this.imvVip = imvVip;
    this.llRoot = llRoot;
    this.llUser = llUser;
    this.moreImgAvatar = moreImgAvatar;
    this.moreImgLogo = moreImgLogo;
    this.moreTvMotto = moreTvMotto;
    this.moreTvUsername = moreTvUsername;
    this.rlAdvice = rlAdvice;
    this.rlAppComment = rlAppComment;
    this.rlBackup = rlBackup;
    this.rlCurrency = rlCurrency;
    this.rlExportCsv = rlExportCsv;
    this.rlGold = rlGold;
    this.rlHelp = rlHelp;
    this.rlImport = rlImport;
    this.rlPreference = rlPreference;
    this.rlPrivacy = rlPrivacy;
    this.rlShareFriend = rlShareFriend;
    this.rlTheme = rlTheme;
    this.rlWechatPlatform = rlWechatPlatform;
    this.rlWidget = rlWidget;
    this.tvBalance = tvBalance;
    this.tvBillNum = tvBillNum;
    this.tvExpend = tvExpend;
    this.tvIncome = tvIncome;
    this.tvJumpQqGroup = tvJumpQqGroup;
    this.tvReminderTime = tvReminderTime;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the view given to bind, already narrowed to ThemeBgView, so callers can use its type
   * without a cast.
   */
  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere when this returns.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot and adds the view by hand afterwards, so the
   * value handed to bind is always the layout's own top view rather than the parent. The parent
   * still supplies layout params during inflation. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the listed ids, not only one made by inflate. The root
   * itself must be a ThemeBgView, or the cast in the final return throws a ClassCastException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below with id still holding the
    // id that failed. Reaching the return means all 43 lookups found their views.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // sequence is reported. For example, removing both imv_back and tv_version from the layout
      // gives an error naming imv_back.
      id = R.id.av_vip_grey;
      LottieAnimationView avVipGrey = ViewBindings.findChildViewById(rootView, id);
      if (avVipGrey == null) {
        break missingId;
      }

      id = R.id.dv_edit_reminder_message;
      EditDialog dvEditReminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (dvEditReminderMessage == null) {
        break missingId;
      }

      id = R.id.dv_login;
      LoginDialog dvLogin = ViewBindings.findChildViewById(rootView, id);
      if (dvLogin == null) {
        break missingId;
      }

      id = R.id.dv_phone_login;
      PhoneLoginDialog dvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (dvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.dv_reminder_hint;
      ReminderHintDialog dvReminderHint = ViewBindings.findChildViewById(rootView, id);
      if (dvReminderHint == null) {
        break missingId;
      }

      id = R.id.dv_time;
      PickTimeDialog dvTime = ViewBindings.findChildViewById(rootView, id);
      if (dvTime == null) {
        break missingId;
      }

      id = R.id.dv_wechat;
      WechatPlatformDialog dvWechat = ViewBindings.findChildViewById(rootView, id);
      if (dvWechat == null) {
        break missingId;
      }

      id = R.id.dv_widget;
      WidgetDialog dvWidget = ViewBindings.findChildViewById(rootView, id);
      if (dvWidget == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_open_reminder;
      ImageView imvOpenReminder = ViewBindings.findChildViewById(rootView, id);
      if (imvOpenReminder == null) {
        break missingId;
      }

      id = R.id.imv_reminder_message;
      ImageView imvReminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (imvReminderMessage == null) {
        break missingId;
      }

      id = R.id.imv_reset_password;
      ImageView imvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (imvResetPassword == null) {
        break missingId;
      }

      id = R.id.imv_set_password;
      ImageView imvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (imvSetPassword == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = ViewBindings.findChildViewById(rootView, id);
      if (imvVip == null) {
        break missingId;
      }

      // ll_root is looked up as an ordinary child. It is not the binding's root, which stays the
      // ThemeBgView passed in.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.more_img_avatar;
      ImageView moreImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moreImgAvatar == null) {
        break missingId;
      }

      id = R.id.more_img_logo;
      ImageView moreImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (moreImgLogo == null) {
        break missingId;
      }

      id = R.id.more_tv_motto;
      TextView moreTvMotto = ViewBindings.findChildViewById(rootView, id);
      if (moreTvMotto == null) {
        break missingId;
      }

      id = R.id.more_tv_username;
      TextView moreTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (moreTvUsername == null) {
        break missingId;
      }

      // id is overwritten before every lookup. Each new step must assign it before its null check,
      // or a failure would be reported under the previous view's name.
      id = R.id.rl_advice;
      RelativeLayout rlAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvice == null) {
        break missingId;
      }

      id = R.id.rl_app_comment;
      RelativeLayout rlAppComment = ViewBindings.findChildViewById(rootView, id);
      if (rlAppComment == null) {
        break missingId;
      }

      id = R.id.rl_backup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rl_currency;
      RelativeLayout rlCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrency == null) {
        break missingId;
      }

      id = R.id.rl_export_csv;
      RelativeLayout rlExportCsv = ViewBindings.findChildViewById(rootView, id);
      if (rlExportCsv == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_import;
      RelativeLayout rlImport = ViewBindings.findChildViewById(rootView, id);
      if (rlImport == null) {
        break missingId;
      }

      id = R.id.rl_preference;
      RelativeLayout rlPreference = ViewBindings.findChildViewById(rootView, id);
      if (rlPreference == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_share_friend;
      RelativeLayout rlShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (rlShareFriend == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.rl_wechat_platform;
      RelativeLayout rlWechatPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPlatform == null) {
        break missingId;
      }

      id = R.id.rl_widget;
      RelativeLayout rlWidget = ViewBindings.findChildViewById(rootView, id);
      if (rlWidget == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bill_num;
      TextView tvBillNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNum == null) {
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

      id = R.id.tv_jump_qq_group;
      TextView tvJumpQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpQqGroup == null) {
        break missingId;
      }

      id = R.id.tv_reminder_time;
      TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTime == null) {
        break missingId;
      }

      // tv_version is the last lookup; once it passes, every field has a non-null value.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. So a root of the wrong class fails with a
      // ClassCastException only when every child was found; otherwise the missing-view error comes
      // first.
      return new ActivitySettingBinding((ThemeBgView) rootView, avVipGrey, dvEditReminderMessage,
          dvLogin, dvPhoneLogin, dvReminderHint, dvTime, dvWechat, dvWidget, flAvatar, flVip,
          imvBack, imvOpenReminder, imvReminderMessage, imvResetPassword, imvSetPassword, imvVip,
          llRoot, llUser, moreImgAvatar, moreImgLogo, moreTvMotto, moreTvUsername, rlAdvice,
          rlAppComment, rlBackup, rlCurrency, rlExportCsv, rlGold, rlHelp, rlImport, rlPreference,
          rlPrivacy, rlShareFriend, rlTheme, rlWechatPlatform, rlWidget, tvBalance, tvBillNum,
          tvExpend, tvIncome, tvJumpQqGroup, tvReminderTime, tvVersion);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, for
    // example emmo.charge.app:id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
