/*
 * Holds the views of the note item layout so callers reach them as typed fields instead of looking
 * them up. Both inflate overloads end in bind, which looks up the three required children by id in
 * a fixed order and builds the binding only when all are found. The constructor is private, so
 * bind is the only way to get an instance, and its fields are never null. If a child is missing,
 * bind throws a NullPointerException naming the resource of the first id that failed.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;

import emmo.charge.app.R;

/**
 * Binding for R.layout.item_note, one note word with its delete corner, under a FrameLayout root.
 */
public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ShadowLayout slNote;

  @NonNull
  public final TextView tvNote;

  private ItemNoteBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvDelete,
      @NonNull ShadowLayout slNote, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.slNote = slNote;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned view is the item itself,
    // not the parent. The parent is still passed so the item's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imv_delete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.sl_note;
      ShadowLayout slNote = ViewBindings.findChildViewById(rootView, id);
      if (slNote == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemNoteBinding((FrameLayout) rootView, imvDelete, slNote, tvNote);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
