/*
 * Gives typed access to the children of the activity_add_type layout: inflate builds the view
 * tree, bind looks up eleven children by id and casts the root, and the private constructor stores
 * the results in final public fields. Both inflate overloads end in bind, so every instance has
 * passed the same lookups. A binding is tied to one tree; inflating again yields new views and a
 * new binding.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.lihang.ShadowLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.TypeIconView;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityAddTypeBinding implements ViewBinding {
  /**
   * Declared as ThemeBgView rather than View so getRoot can return the narrower type; bind gets
   * this type only through its cast of the root.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final ShadowLayout slTabIcon;

  @NonNull
  public final CommonTabLayout tabIcon;

  @NonNull
  public final CommonTabLayout tabType;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TypeIconView typeIconView;

  private ActivityAddTypeBinding(@NonNull ThemeBgView rootView, @NonNull EditText etTitle,
      @NonNull ImageView imvAdd, @NonNull ImageView imvBack, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvIcon,
      @NonNull ShadowLayout slTabIcon, @NonNull CommonTabLayout tabIcon,
      @NonNull CommonTabLayout tabType, @NonNull TextView tvPageTitle,
      @NonNull TypeIconView typeIconView) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.imvAdd = imvAdd;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvIcon = rvIcon;
    this.slTabIcon = slTabIcon;
    this.tabIcon = tabIcon;
    this.tabType = tabType;
    this.tvPageTitle = tvPageTitle;
    this.typeIconView = typeIconView;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is passed as false and done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_add_type, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one from inflate; it needs a ThemeBgView
   * root holding all eleven ids among its descendants.
   */
  @NonNull
  public static ActivityAddTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Each id is stored before its search, so a break leaves id naming the view that failed; with
    // both imv_add and rv_icon absent, only imv_add is reported because it is tried first.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imv_add;
      ImageView imvAdd = ViewBindings.findChildViewById(rootView, id);
      if (imvAdd == null) {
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.sl_tab_icon;
      ShadowLayout slTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (slTabIcon == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      CommonTabLayout tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_type;
      CommonTabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.typeIconView;
      TypeIconView typeIconView = ViewBindings.findChildViewById(rootView, id);
      if (typeIconView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ThemeBgView, even after every
      // child was found.
      return new ActivityAddTypeBinding((ThemeBgView) rootView, etTitle, imvAdd, imvBack, llRoot,
          rlTop, rvIcon, slTabIcon, tabIcon, tabType, tvPageTitle, typeIconView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
