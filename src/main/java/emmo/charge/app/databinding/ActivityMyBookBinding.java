/*
 * Binds the book list screen: both inflate methods create the layout and pass its root to bind.
 * bind then finds six required child views by id and builds the object only when all of them
 * exist. The first id it cannot find stops the lookup with an exception naming that id, so a
 * layout missing any view fails at bind time rather than when the view is first used.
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
import emmo.charge.app.view.dialog.DeleteCheckDialog;
import emmo.charge.app.view.theme.ThemeBgView;

public final class ActivityMyBookBinding implements ViewBinding {
  @NonNull
  private final ThemeBgView rootView;

  @NonNull
  public final DeleteCheckDialog dvDelete;

  @NonNull
  public final ImageView imvAddBook;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TextView tvEmpty;

  private ActivityMyBookBinding(@NonNull ThemeBgView rootView,
      @NonNull DeleteCheckDialog dvDelete, @NonNull ImageView imvAddBook,
      @NonNull ImageView imvBack, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvBook,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.dvDelete = dvDelete;
    this.imvAddBook = imvAddBook;
    this.imvBack = imvBack;
    this.llRoot = llRoot;
    this.rvBook = rvBook;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ThemeBgView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters. Attaching is done separately below, so
    // bind always receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_book, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves it naming the
    // first missing view. Later views are not checked.
    missingId: {
      id = R.id.dv_delete;
      DeleteCheckDialog dvDelete = ViewBindings.findChildViewById(rootView, id);
      if (dvDelete == null) {
        break missingId;
      }

      id = R.id.imv_add_book;
      ImageView imvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (imvAddBook == null) {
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

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ThemeBgView.
      return new ActivityMyBookBinding((ThemeBgView) rootView, dvDelete, imvAddBook, imvBack,
          llRoot, rvBook, tvEmpty);
    }
    // Converts the failing id into its resource name, such as emmo.charge.app:id/rv_book, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
