/*
 * Binds the bubble_assets_menu layout, a LinearLayout root holding four LinearLayout entries, to
 * typed fields. inflate produces the tree, and bind finds the four children by id in a fixed
 * order, then passes them with the cast root to the private constructor. If any id is absent, bind
 * throws a NullPointerException naming the first missing one, so callers get either a complete
 * binding or none.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class BubbleAssetsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each entry is bound as its LinearLayout container; views inside it get no fields here.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llTransform;

  private BubbleAssetsMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llTransform) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llExport = llExport;
    this.llTransform = llTransform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleAssetsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleAssetsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root gets layout params from parent. It is added by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bubble_assets_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleAssetsMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the error code, with id naming the view that was
    // not found. For example, if ll_edit is missing, ll_delete is found first and the message
    // names ll_edit.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_transform;
      LinearLayout llTransform = ViewBindings.findChildViewById(rootView, id);
      if (llTransform == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root class throws ClassCastException here,
      // after the children were found.
      return new BubbleAssetsMenuBinding((LinearLayout) rootView, llDelete, llEdit, llExport,
          llTransform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
