/*
 * Binds the bubble_book_menu layout, a LinearLayout root with five LinearLayout entries, to final
 * typed fields. inflate creates the tree and delegates to bind. bind queries each id in the order
 * chart, delete, edit, export, report, then calls the private constructor. The first id that
 * yields no view ends bind with a NullPointerException carrying that id's resource name, so the
 * constructor only ever sees non-null views.
 */
package emmo.charge.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emmo.charge.app.R;

public final class BubbleBookMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Entries are held as their LinearLayout containers, so a click or visibility change applies to
   * the whole entry; no inner views are bound.
   */
  @NonNull
  public final LinearLayout llChart;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llReport;

  private BubbleBookMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChart,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llExport, @NonNull LinearLayout llReport) {
    this.rootView = rootView;
    this.llChart = llChart;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llExport = llExport;
    this.llReport = llReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout attributes get no parent to build params from, so the
    // caller decides how the detached view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the manual addView below keeps this inflate
    // call returning the root, which bind needs. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bubble_book_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleBookMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure. If both ll_chart and ll_report are missing, only ll_chart
    // is reported, because the block is left before ll_report is tried.
    missingId: {
      id = R.id.ll_chart;
      LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
      if (llChart == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      // Reached only with all five entries found; the cast needs a LinearLayout root and otherwise
      // throws ClassCastException.
      return new BubbleBookMenuBinding((LinearLayout) rootView, llChart, llDelete, llEdit,
          llExport, llReport);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
