/*
 * Binds the privacy dialog layout to typed fields: a FrameLayout root that holds a WebView, a
 * bottom LinearLayout, and accept and decline text views. Both inflate overloads end in bind. bind
 * looks each child up by ID in a fixed order, then either builds the binding or throws on the
 * first ID it cannot find. The constructor is private and every field is final, so callers only
 * get an instance through inflate or bind.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final WebView wbPrivacy;

  private DialogPrivacyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llBottom, @NonNull TextView tvAccept, @NonNull TextView tvDecline,
      @NonNull WebView wbPrivacy) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llBottom = llBottom;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.wbPrivacy = wbPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a detached tree, with no parent layout params
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the addView below is the only way the root joins a
    // parent. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would normally write a method that looks up
    // views by ID, however it is altered slightly to makes references to the returned Views
    // effectively final.
    final FrameLayout flRoot = (FrameLayout) rootView;

    // flRoot above is the root itself, cast rather than searched for; a root that is not a
    // FrameLayout fails that cast. id always holds the ID being searched for, so a break reports
    // exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.wb_privacy;
      WebView wbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (wbPrivacy == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The same root goes in twice, as rootView
      // for getRoot and as flRoot.
      return new DialogPrivacyBinding((FrameLayout) rootView, flRoot, llBottom, tvAccept, tvDecline,
          wbPrivacy);
    }
    // Lookups stop at the first failure. A layout missing both tv_decline and wb_privacy therefore
    // names only tv_decline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
