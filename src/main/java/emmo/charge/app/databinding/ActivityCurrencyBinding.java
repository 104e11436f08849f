/*
 * Binds the activity_currency layout's views to typed fields. Both inflate overloads feed the
 * inflated tree to bind. bind finds five required descendants in order before creating the
 * binding, and throws a NullPointerException naming the first one it cannot find.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.SimpleSideBar;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityCurrencyBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the plain androidx RecyclerView, unlike the WrapRecyclerView lists bound for other
   * layouts.
   */
  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final SimpleSideBar sideBar;

  private ActivityCurrencyBinding(@NonNull ThemeBgView rootView, @NonNull ImageView imvBack,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvCurrency, @NonNull SimpleSideBar sideBar) {
    this.rootView = rootView;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvCurrency = rvCurrency;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false. Attaching is done below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that failed. Lookups
      // search below rootView, and a wrong-class match throws ClassCastException.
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

      id = R.id.rv_currency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      // This id is spelled sideBar in camelCase, so the layout must use that exact name.
      id = R.id.sideBar;
      SimpleSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // Runs only when all five views are found. The layout root must itself be a ThemeBgView.
      return new ActivityCurrencyBinding((ThemeBgView) rootView, imvBack, llRoot, rlTop, rvCurrency,
          sideBar);
    }
    // The message shows the full resource name of the first missing id rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
