/*
 * Binds item_gold_order, a FrameLayout root holding one FontWeightTextView, and exposes the root a
 * second time as flRoot. inflate builds the view and calls bind, which resolves tvContent by id
 * and throws, naming that id, when it is absent.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.FontWeightTextView;

public final class ItemGoldOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FontWeightTextView tvContent;

  private ItemGoldOrderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull FontWeightTextView tvContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView rather than the inflater so that the returned view is the
    // item root, not the parent.
    View root = inflater.inflate(R.layout.item_gold_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldOrderBinding bind(@NonNull View rootView) {
    // The root is cast before the text view lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-view check. flRoot and rootView end up as the same
    // object.
    FrameLayout flRoot = (FrameLayout) rootView;

    FontWeightTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemGoldOrderBinding((FrameLayout) rootView, flRoot, tvContent);
  }
}
