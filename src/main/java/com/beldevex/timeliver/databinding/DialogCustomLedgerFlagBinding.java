/*
 * Binds the dialog_custom_ledger_flag layout: a LinearLayout root holding an ImageView and a
 * RecyclerView. inflate creates the view tree and calls bind. bind finds delete_all_data and then
 * recycler_view, and returns a binding only when both are present. Otherwise it throws a
 * NullPointerException carrying the missing resource name.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;

public final class DialogCustomLedgerFlagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteAllData;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogCustomLedgerFlagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteAllData, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.deleteAllData = deleteAllData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLedgerFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLedgerFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. With attachToParent true it must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_custom_ledger_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLedgerFlagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.delete_all_data;
      ImageView deleteAllData = rootView.findViewById(id);
      if (deleteAllData == null) {
        break missingId;
      }

      // This layout uses the snake-case id recycler_view, unlike the bottom-sheet dialog's
      // recyclerView. The lookup must match this layout's id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCustomLedgerFlagBinding((LinearLayout) rootView, deleteAllData, recyclerView);
    }
    // If delete_all_data is found but recycler_view is not, the message ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
