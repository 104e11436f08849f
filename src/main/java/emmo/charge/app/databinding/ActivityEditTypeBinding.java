/*
 * Binds the activity_edit_type layout, whose root is a ThemeBgView, to eight typed child-view
 * fields, including a DeleteTypeDialog, a RecyclerView and a CommonTabLayout tab strip. inflate
 * builds the tree and hands it to bind, which looks up each child in order and either returns the
 * filled object or throws naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.DeleteTypeDialog;
import emmo.charge.app.view.theme.ThemeBgView;

/**
 * Created only through inflate or bind, and immutable once built.
 */
public final class ActivityEditTypeBinding implements ViewBinding {
  /**
   * Typed as ThemeBgView so getRoot returns the layout's root without a cast at the call site.
   */
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final DeleteTypeDialog dvDelete;

  @NonNull
  public final ImageView imvAdd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final CommonTabLayout tabType;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private so that every instance comes from bind, after all eight views have been found.
   */
  private ActivityEditTypeBinding(@NonNull ThemeBgView rootView,
      @NonNull DeleteTypeDialog dvDelete, @NonNull ImageView imvAdd, @NonNull ImageView imvBack,
      @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvType,
      @NonNull CommonTabLayout tabType, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.dvDelete = dvDelete;
    this.imvAdd = imvAdd;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rlTop = rlTop;
    this.rvType = rvType;
    this.tabType = tabType;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, the combination that needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflated root, not the parent, is what bind
    // receives. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break here skips the constructor and lands on the throw. The ID in id at that moment is
    // the one reported.
    missingId: {
      id = R.id.dv_delete;
      DeleteTypeDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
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

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tab_type;
      CommonTabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a ThemeBgView.
      return new ActivityEditTypeBinding((ThemeBgView) rootView, dvDelete, imvAdd, imvBack, llRoot,
          rlTop, rvType, tabType, tvEdit);
    }
    // Converts the failing ID into its resource name so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
