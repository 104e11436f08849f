/*
 * Binds R.layout.activity_view_csv to typed fields. inflate builds the layout and hands its root
 * to bind, which looks up two ImageViews, a LinearLayout, a RelativeLayout, a TextView and a
 * WebView under the root. bind then stores them in public final fields through the private
 * constructor, and getRoot returns the root as a ThemeBgView. Lookups run in a fixed order, and
 * the first id not found ends binding with a NullPointerException naming it.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityViewCsvBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvShare;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as the platform android.webkit.WebView, so the layout element under this id has to be
   * that class or a subclass.
   */
  @NonNull
  public final WebView webView;

  private ActivityViewCsvBinding(@NonNull ThemeBgView rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvShare, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.imvShare = imvShare;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCsvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCsvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterwards with
    // addView, so the root handed to bind is always the inflated view, never the parent.
    View root = inflater.inflate(R.layout.activity_view_csv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCsvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_share;
      ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is spelled R.id.webView, unlike the snake_case ids above. A rename in the layout
      // has to be matched here.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast still requires the layout's
      // top element to be a ThemeBgView.
      return new ActivityViewCsvBinding((ThemeBgView) rootView, imvBack, imvShare, llRoot, rlTop,
          tvTitle, webView);
    }
    // Converts the id of the failed lookup into its resource name for the message, so a missing
    // webView is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
