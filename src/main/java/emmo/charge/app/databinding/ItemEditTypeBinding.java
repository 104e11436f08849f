/*
 * Binds item_edit_type, whose root is an EasySwipeMenuLayout, into typed fields for a content
 * area, a right-hand panel and their icons and labels. inflate creates the view tree and calls
 * bind. bind checks nine children by id in declaration order and takes the root itself as
 * swipeLayout. It either returns a binding with every field set or throws a NullPointerException
 * naming the first id not found; getRoot and swipeLayout yield the same object.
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

import emmo.charge.app.R;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.base.view.swipelayout.EasySwipeMenuLayout;

public final class ItemEditTypeBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final TypeIconView imvIcon;

  @NonNull
  public final ImageView imvSort;

  @NonNull
  public final ImageView imvSwitch;

  @NonNull
  public final LinearLayout right;

  /**
   * swipeLayout is the root view under a second name. bind fills it by a cast, not a lookup, so it
   * never triggers the missing-view error.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private ItemEditTypeBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageView imvDelete,
      @NonNull TypeIconView imvIcon, @NonNull ImageView imvSort, @NonNull ImageView imvSwitch,
      @NonNull LinearLayout right, @NonNull EasySwipeMenuLayout swipeLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.imvDelete = imvDelete;
    this.imvIcon = imvIcon;
    this.imvSort = imvSort;
    this.imvSwitch = imvSwitch;
    this.right = right;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would return the parent instead of the item root, so attach is
    // always false here and addView does the attaching. That means a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTypeBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // The nine lookups run in a fixed order and stop at the first failure. With imv_sort and
    // tv_edit both absent, id ends as R.id.imv_sort.
    missingId: {
      RelativeLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      ImageView imvDelete = ViewBindings.findChildViewById(rootView, R.id.imv_delete);
      if (imvDelete == null) {
        id = R.id.imv_delete;
        break missingId;
      }

      TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, R.id.imv_icon);
      if (imvIcon == null) {
        id = R.id.imv_icon;
        break missingId;
      }

      ImageView imvSort = ViewBindings.findChildViewById(rootView, R.id.imv_sort);
      if (imvSort == null) {
        id = R.id.imv_sort;
        break missingId;
      }

      ImageView imvSwitch = ViewBindings.findChildViewById(rootView, R.id.imv_switch);
      if (imvSwitch == null) {
        id = R.id.imv_switch;
        break missingId;
      }

      LinearLayout right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      // The cast sits between the lookups of right and tv_delete. A root that is not an
      // EasySwipeMenuLayout therefore throws ClassCastException only after the first six lookups
      // have passed.
      EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) rootView;

      TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        id = R.id.tv_delete;
        break missingId;
      }

      TextView tvEdit = ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        id = R.id.tv_edit;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ItemEditTypeBinding((EasySwipeMenuLayout) rootView, content, imvDelete, imvIcon,
          imvSort, imvSwitch, right, swipeLayout, tvDelete, tvEdit, tvTitle);
    }
    // The resolved resource name, not the raw integer, goes into the exception so the failing
    // layout entry can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
