/*
 * Wraps the dialog_choose_type layout, rooted at a ThemeShadowLayout, in fields for a close image,
 * a top bar, a RecyclerView and a CommonTabLayout. inflate hands the inflated root to bind. bind
 * resolves the four children in a fixed order and either constructs the binding or throws a
 * NullPointerException with the name of the first id not found. getRoot returns the same
 * ThemeShadowLayout that was passed to the constructor.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.ThemeShadowLayout;

public final class DialogChooseTypeBinding implements ViewBinding {
  @NonNull
  private final ThemeShadowLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final CommonTabLayout tabRange;

  /**
   * Private, so the only way in is bind, after every lookup has returned non-null.
   */
  private DialogChooseTypeBinding(@NonNull ThemeShadowLayout rootView, @NonNull ImageView imvClose,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvType,
      @NonNull CommonTabLayout tabRange) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.rlTop = rlTop;
    this.rvType = rvType;
    this.tabRange = tabRange;
  }

  @Override
  @NonNull
  public ThemeShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, while the parent, if
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tab_range;
      CommonTabLayout tabRange = ViewBindings.findChildViewById(rootView, id);
      if (tabRange == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs only after all four lookups
      // succeed.
      return new DialogChooseTypeBinding((ThemeShadowLayout) rootView, imvClose, rlTop, rvType,
          tabRange);
    }
    // getResourceName turns the numeric id into a readable name for the message; a missing
    // tab_range gives one ending in id/tab_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
