/*
 * Holds the five views of a recent-bill row, including an icon frame, a TypeIconView and three
 * text views. Callers get them as typed, non-null fields. inflate always inflates detached,
 * optionally adds the root to the parent itself, and hands the root to bind. bind looks up each
 * child by id in the order fl_icon, imv_icon, tv_amount, tv_name, tv_note. The first id that is
 * not found stops the lookups and is reported by name in a NullPointerException. Only a complete
 * set of views reaches the private constructor.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;
import emmo.charge.app.view.TypeIconView;

/**
 * Binding for R.layout.item_recent_bill, one row of the recent bills, under a LinearLayout root.
 */
public final class ItemRecentBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final TypeIconView imvIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  private ItemRecentBillBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull TypeIconView imvIcon, @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.imvIcon = imvIcon;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the item the parent's layout params while keeping
    // the item as the returned root. attachToParent true with a null parent throws on the next
    // line.
    View root = inflater.inflate(R.layout.item_recent_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      // The found view is assigned as a TypeIconView, so a view of another class with this id
      // makes the assignment throw ClassCastException.
      TypeIconView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a row whose root has another type throws
      // ClassCastException.
      return new ItemRecentBillBinding((LinearLayout) rootView, flIcon, imvIcon, tvAmount, tvName,
          tvNote);
    }
    // id is the lookup that broke out. With several views missing, only the earliest in the order
    // above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
