/*
 * Binds item_edit_type_section, a FrameLayout holding one TextView, so callers can set the section
 * text through tvSection. bind is shared by both inflate overloads and by views inflated
 * elsewhere. It fails fast with a NullPointerException naming the id when the text view cannot be
 * found, so no binding exists with a null field.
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

import emmo.charge.app.R;

public final class ItemEditTypeSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSection;

  private ItemEditTypeSectionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTypeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTypeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_type_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTypeSectionBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; the missing-id case is handled inline,
    // before the root is cast to FrameLayout.
    TextView tvSection = ViewBindings.findChildViewById(rootView, R.id.tv_section);
    if (tvSection == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_section);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEditTypeSectionBinding((FrameLayout) rootView, tvSection);
  }
}
