/*
 * Binds R.layout.activity_type_detail to typed fields. inflate builds the layout and hands its
 * root to bind, which finds a DeleteCheckDialog, an ImageView, a LinearLayout and a RecyclerView
 * by id and wraps them with the ThemeBgView root. bind checks the ids in that order and throws on
 * the first one missing, so an instance exists only when all four views are present.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityTypeDetailBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final DeleteCheckDialog dvDelete;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvType;

  private ActivityTypeDetailBinding(@NonNull ThemeBgView rootView,
      @NonNull DeleteCheckDialog dvDelete, @NonNull ImageView imvBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.dvDelete = dvDelete;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater; the root is added by hand below, so
    // passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dv_delete;
      DeleteCheckDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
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

      id = R.id.rv_type;
      // The element under rv_type must be an androidx RecyclerView or a subclass; any other class
      // fails with a ClassCastException here rather than the missing-id error.
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      return new ActivityTypeDetailBinding((ThemeBgView) rootView, dvDelete, imvBack, llRoot,
          rvType);
    }
    // Only the first missing id in lookup order is named: if dv_delete is absent, the later three
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
