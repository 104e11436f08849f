/*
 * Binds the web view screen's layout, activity_webview, to five typed child views and a
 * ThemeBgView root. inflate creates the tree and hands it to bind. bind looks up each id in turn,
 * then either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Each public field is final and set once, so callers read
 * the views directly from the binding.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ChooseFirstDayDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  /**
   * Despite its type name, this is found in the layout tree by id like the other views, so it must
   * be a View subclass placed in activity_webview.
   */
  @NonNull
  public final ChooseFirstDayDialog dvFirstDay;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull ThemeBgView rootView,
      @NonNull ChooseFirstDayDialog dvFirstDay, @NonNull ImageView imvBack,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dvFirstDay = dvFirstDay;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // without being added yet. Adding happens on the next line only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup. Control
    // cannot fall through to the error code otherwise, because the block ends in a return.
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

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // Assigned as WebView, so a view of another class under R.id.webView throws
      // ClassCastException here rather than the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to ThemeBgView only after all five lookups succeed, so a missing child is
      // reported before a wrong root class would be.
      return new ActivityWebviewBinding((ThemeBgView) rootView, dvFirstDay, imvBack, llRoot,
          tvTitle, webView);
    }
    // Builds the message from the full resource name of the id left by the failed lookup. For
    // example, a layout without dv_first_day fails at the first step and names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
