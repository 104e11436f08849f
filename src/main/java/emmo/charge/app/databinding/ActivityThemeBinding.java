/*
 * Binds the theme screen layout: inflate loads R.layout.activity_theme, and bind finds five child
 * views by id and reuses the root as themeBgView. If an id is not found, bind throws a
 * NullPointerException naming the first missing one. The root must be a ThemeBgView, because bind
 * casts it for both getRoot() and that field.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.ColorPickerDialog;
import emmo.charge.app.view.dialog.CustomBgDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final CustomBgDialog dvCustomBg;

  @NonNull
  public final ColorPickerDialog dvPickColor;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final RecyclerView rvTheme;

  /**
   * The same object that getRoot() returns: bind takes it from the root instead of looking up an
   * id.
   */
  @NonNull
  public final ThemeBgView themeBgView;

  @NonNull
  public final TextView tvCustomBg;

  private ActivityThemeBinding(@NonNull ThemeBgView rootView, @NonNull CustomBgDialog dvCustomBg,
      @NonNull ColorPickerDialog dvPickColor, @NonNull ImageView imvBack,
      @NonNull LinearLayout llTheme, @NonNull RecyclerView rvTheme, @NonNull ThemeBgView themeBgView,
      @NonNull TextView tvCustomBg) {
    this.rootView = rootView;
    this.dvCustomBg = dvCustomBg;
    this.dvPickColor = dvPickColor;
    this.imvBack = imvBack;
    this.llTheme = llTheme;
    this.rvTheme = rvTheme;
    this.themeBgView = themeBgView;
    this.tvCustomBg = tvCustomBg;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's top view. parent is used for layout
    // params and is added to only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.dv_custom_bg;
      CustomBgDialog dvCustomBg = ViewBindings.findChildViewById(rootView, id);
      if (dvCustomBg == null) {
        break missingId;
      }

      id = R.id.dv_pick_color;
      ColorPickerDialog dvPickColor = ViewBindings.findChildViewById(rootView, id);
      if (dvPickColor == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.rv_theme;
      // Fetched as a RecyclerView. This binding sets neither an adapter nor a layout manager on
      // it, so the caller must.
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      // The cast happens before tv_custom_bg is checked. A root of the wrong class therefore
      // throws a ClassCastException even when that view is also missing, instead of the
      // missing-view error.
      ThemeBgView themeBgView = (ThemeBgView) rootView;

      id = R.id.tv_custom_bg;
      TextView tvCustomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBg == null) {
        break missingId;
      }

      return new ActivityThemeBinding((ThemeBgView) rootView, dvCustomBg, dvPickColor, imvBack,
          llTheme, rvTheme, themeBgView, tvCustomBg);
    }
    // id holds the last id assigned, tv_custom_bg or an earlier one, which is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
