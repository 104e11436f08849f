/*
 * Binds the activity_back_up layout to nine typed children, two of them dialog views found inside
 * the tree by id. Both inflate overloads end in bind, which checks each id, casts the root to
 * ThemeBgView and passes everything to the private constructor.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.CleanBackupDialog;
import emmo.charge.app.view.dialog.ContentDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Every view field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class ActivityBackUpBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final CleanBackupDialog dvClean;

  @NonNull
  public final ContentDialog dvContent;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvOpenAutoBackup;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShadowLayout slBackup;

  @NonNull
  public final ShadowLayout slRecover;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvLastBackupTime;

  private ActivityBackUpBinding(@NonNull ThemeBgView rootView, @NonNull CleanBackupDialog dvClean,
      @NonNull ContentDialog dvContent, @NonNull ImageView imvBack,
      @NonNull ImageView imvOpenAutoBackup, @NonNull LinearLayout llRoot,
      @NonNull ShadowLayout slBackup, @NonNull ShadowLayout slRecover, @NonNull TextView tvClean,
      @NonNull TextView tvLastBackupTime) {
    this.rootView = rootView;
    this.dvClean = dvClean;
    this.dvContent = dvContent;
    this.imvBack = imvBack;
    this.imvOpenAutoBackup = imvOpenAutoBackup;
    this.llRoot = llRoot;
    this.slBackup = slBackup;
    this.slRecover = slRecover;
    this.tvClean = tvClean;
    this.tvLastBackupTime = tvLastBackupTime;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; it carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so that the attachToParent
    // flag alone decides on adding.
    View root = inflater.inflate(R.layout.activity_back_up, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree not built by inflate too, provided its root is a ThemeBgView and all nine ids
   * appear among its descendants.
   */
  @NonNull
  public static ActivityBackUpBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // A failed lookup jumps past the return with id still set; with dv_clean present and
    // sl_recover absent, id ends as R.id.sl_recover.
    missingId: {
      id = R.id.dv_clean;
      CleanBackupDialog dvClean = ViewBindings.findChildViewById(rootView, id);
      if (dvClean == null) {
        break missingId;
      }

      id = R.id.dv_content;
      ContentDialog dvContent = ViewBindings.findChildViewById(rootView, id);
      if (dvContent == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_open_auto_backup;
      ImageView imvOpenAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (imvOpenAutoBackup == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sl_backup;
      ShadowLayout slBackup = ViewBindings.findChildViewById(rootView, id);
      if (slBackup == null) {
        break missingId;
      }

      id = R.id.sl_recover;
      ShadowLayout slRecover = ViewBindings.findChildViewById(rootView, id);
      if (slRecover == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_time;
      TextView tvLastBackupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackupTime == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a wrong root type surfaces as ClassCastException
      // rather than a missing-view error.
      return new ActivityBackUpBinding((ThemeBgView) rootView, dvClean, dvContent, imvBack,
          imvOpenAutoBackup, llRoot, slBackup, slRecover, tvClean, tvLastBackupTime);
    }
    // The message carries the id's resource name, making the absent view identifiable without
    // mapping integers by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
