/*
 * Binds the dialog_choose_book layout, whose root is a LinearLayout, to typed fields for an
 * add-book image and a book list. inflate leads to bind, which finds two children by id and throws
 * a NullPointerException naming the first one missing. llChooseBook is the root itself, so it and
 * rootView refer to the same object.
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

public final class DialogChooseBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvAddBook;

  @NonNull
  public final LinearLayout llChooseBook;

  @NonNull
  public final RecyclerView rvBook;

  private DialogChooseBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvAddBook,
      @NonNull LinearLayout llChooseBook, @NonNull RecyclerView rvBook) {
    this.rootView = rootView;
    this.imvAddBook = imvAddBook;
    this.llChooseBook = llChooseBook;
    this.rvBook = rvBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_choose_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imv_add_book;
      ImageView imvAddBook = ViewBindings.findChildViewById(rootView, id);
      if (imvAddBook == null) {
        break missingId;
      }

      // The root carries this id, so it is taken by cast rather than looked up. A view that is not
      // a LinearLayout fails here with ClassCastException before rv_book is checked.
      LinearLayout llChooseBook = (LinearLayout) rootView;

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      return new DialogChooseBookBinding((LinearLayout) rootView, imvAddBook, llChooseBook, rvBook);
    }
    // id here is imv_add_book or rv_book, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
