/*
 * Binds the bubble_bottom_edit layout, a LinearLayout root holding four TextViews, to typed final
 * fields. inflate builds the tree and passes its root to bind. bind looks up the four ids in order
 * and gives them to the private constructor. When a lookup returns null, bind leaves its labeled
 * block and throws a NullPointerException naming that id, so no binding with a null field is
 * created.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class BubbleBottomEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as TextView, so a caller can set text or listeners directly without another lookup.
   */
  @NonNull
  public final TextView tvEditAssets;

  @NonNull
  public final TextView tvEditBook;

  @NonNull
  public final TextView tvEditDate;

  @NonNull
  public final TextView tvEditType;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private BubbleBottomEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEditAssets,
      @NonNull TextView tvEditBook, @NonNull TextView tvEditDate, @NonNull TextView tvEditType) {
    this.rootView = rootView;
    this.tvEditAssets = tvEditAssets;
    this.tvEditBook = tvEditBook;
    this.tvEditDate = tvEditDate;
    this.tvEditType = tvEditType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleBottomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleBottomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching is a separate step on the next
    // line, taken only when attachToParent is true and then needing a non-null parent.
    View root = inflater.inflate(R.layout.bubble_bottom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleBottomEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is set before each lookup so that, after a break, it holds the failing id. For example, a
    // layout lacking tv_edit_date passes the first two lookups and reports tv_edit_date.
    missingId: {
      id = R.id.tv_edit_assets;
      // Assigned as TextView, so a view of another class under this id throws ClassCastException
      // here rather than the missing-view error.
      TextView tvEditAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAssets == null) {
        break missingId;
      }

      id = R.id.tv_edit_book;
      TextView tvEditBook = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBook == null) {
        break missingId;
      }

      id = R.id.tv_edit_date;
      TextView tvEditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDate == null) {
        break missingId;
      }

      id = R.id.tv_edit_type;
      TextView tvEditType = ViewBindings.findChildViewById(rootView, id);
      if (tvEditType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new BubbleBottomEditBinding((LinearLayout) rootView, tvEditAssets, tvEditBook,
          tvEditDate, tvEditType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
