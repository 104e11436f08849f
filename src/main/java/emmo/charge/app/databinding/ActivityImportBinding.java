/*
 * Gives typed access to the import screen's views: inflate builds the tree from
 * R.layout.activity_import and passes it to bind, which finds fifteen required children by id and
 * stores them with the ThemeBgView root. The three dialog types are looked up like any other
 * child, so they must sit inside this layout, not be shown separately. Every path to an instance
 * runs through bind, so a usable instance always holds non-null views for all fields.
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

import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ChooseBookDialog;
import emmo.charge.app.view.dialog.TemplateDialog;
import emmo.charge.app.view.dialog.TemplateMoreDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityImportBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ChooseBookDialog dvBook;

  @NonNull
  public final TemplateMoreDialog dvMore;

  @NonNull
  public final TemplateDialog dvTemplate;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlChooseBook;

  @NonNull
  public final RelativeLayout rlChooseFile;

  @NonNull
  public final RelativeLayout rlSelectTemplate;

  @NonNull
  public final ShadowLayout slImport;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvDownloadTemplate;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Reached only from bind once all fifteen lookups have succeeded.
   */
  private ActivityImportBinding(@NonNull ThemeBgView rootView, @NonNull ChooseBookDialog dvBook,
      @NonNull TemplateMoreDialog dvMore, @NonNull TemplateDialog dvTemplate,
      @NonNull ImageView imvBack, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlChooseBook, @NonNull RelativeLayout rlChooseFile,
      @NonNull RelativeLayout rlSelectTemplate, @NonNull ShadowLayout slImport,
      @NonNull TextView tvBook, @NonNull TextView tvDownloadTemplate, @NonNull TextView tvImport,
      @NonNull TextView tvSource, @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.dvBook = dvBook;
    this.dvMore = dvMore;
    this.dvTemplate = dvTemplate;
    this.imvBack = imvBack;
    this.llLeft = llLeft;
    this.llRoot = llRoot;
    this.rlChooseBook = rlChooseBook;
    this.rlChooseFile = rlChooseFile;
    this.rlSelectTemplate = rlSelectTemplate;
    this.slImport = slImport;
    this.tvBook = tvBook;
    this.tvDownloadTemplate = tvDownloadTemplate;
    this.tvImport = tvImport;
    this.tvSource = tvSource;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    // Returns the root typed as ThemeBgView, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the tree is left detached and its root layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the layout's own root; adding to parent happens
    // afterwards, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step sets id and then searches the subtree; a null result breaks out with id still
    // naming the view that was not found, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      // The dialogs are found with the same child search as ordinary views, so each must be
      // declared in the layout under these ids.
      id = R.id.dv_book;
      ChooseBookDialog dvBook = ViewBindings.findChildViewById(rootView, id);
      if (dvBook == null) {
        break missingId;
      }

      id = R.id.dv_more;
      TemplateMoreDialog dvMore = ViewBindings.findChildViewById(rootView, id);
      if (dvMore == null) {
        break missingId;
      }

      id = R.id.dv_template;
      TemplateDialog dvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (dvTemplate == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_choose_book;
      RelativeLayout rlChooseBook = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseBook == null) {
        break missingId;
      }

      id = R.id.rl_choose_file;
      RelativeLayout rlChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseFile == null) {
        break missingId;
      }

      id = R.id.rl_select_template;
      RelativeLayout rlSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTemplate == null) {
        break missingId;
      }

      // ShadowLayout comes from a library and is found by id like the platform views; its id must
      // still be present in the layout.
      id = R.id.sl_import;
      ShadowLayout slImport = ViewBindings.findChildViewById(rootView, id);
      if (slImport == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_download_template;
      TextView tvDownloadTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTemplate == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      // If the layout's root is not a ThemeBgView, this cast throws ClassCastException even though
      // every child was found.
      return new ActivityImportBinding((ThemeBgView) rootView, dvBook, dvMore, dvTemplate, imvBack,
          llLeft, llRoot, rlChooseBook, rlChooseFile, rlSelectTemplate, slImport, tvBook,
          tvDownloadTemplate, tvImport, tvSource, tvTemplate);
    }
    // getResourceName maps the id to its "package:type/entry" name, so a missing template text
    // ends the message with "id/tv_template".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
