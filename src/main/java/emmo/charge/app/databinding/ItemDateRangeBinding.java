/*
 * Binds the item_date_range layout, a FrameLayout root holding a ShadowLayout and a TextView, into
 * one object with typed fields. inflate builds the view tree and defers to bind. bind looks up
 * each child by id in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;

public final class ItemDateRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout slRange;

  @NonNull
  public final TextView tvRange;

  private ItemDateRangeBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout slRange,
      @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.slRange = slRange;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root rather than the parent;
    // addView then attaches it on request.
    View root = inflater.inflate(R.layout.item_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateRangeBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Each break leaves the labelled block with id already set, so the code after the block runs
    // only on failure; the return is the only normal exit. If sl_range is present but tv_range is
    // not, id ends as R.id.tv_range and the message names that entry.
    missingId: {
      ShadowLayout slRange = ViewBindings.findChildViewById(rootView, R.id.sl_range);
      if (slRange == null) {
        id = R.id.sl_range;
        break missingId;
      }

      TextView tvRange = ViewBindings.findChildViewById(rootView, R.id.tv_range);
      if (tvRange == null) {
        id = R.id.tv_range;
        break missingId;
      }

      return new ItemDateRangeBinding((FrameLayout) rootView, slRange, tvRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
