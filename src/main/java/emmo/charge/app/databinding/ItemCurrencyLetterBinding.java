/*
 * Wraps the item_currency_letter layout so callers get its FrameLayout root and its one TextView
 * as typed fields without repeated lookups. Both inflate overloads end in bind, which also serves
 * views inflated elsewhere; getRoot hands back the root for placing in a list or container.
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

public final class ItemCurrencyLetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLetter;

  private ItemCurrencyLetterBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the explicit addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyLetterBinding bind(@NonNull View rootView) {
    TextView tvLetter = ViewBindings.findChildViewById(rootView, R.id.tv_letter);
    if (tvLetter == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_letter);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCurrencyLetterBinding((FrameLayout) rootView, tvLetter);
  }
}
