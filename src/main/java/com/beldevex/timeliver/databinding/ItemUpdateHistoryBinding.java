/*
 * Binds an update history item with a LinearLayout root to its date text, timeline view and two
 * text views for content and version. inflate builds the layout and passes its root to bind. bind
 * finds the four children in order and returns them together, or throws naming the first id it
 * cannot find.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.vipulasri.timelineview.TimelineView;
import com.beldevex.timeliver.R;

public final class ItemUpdateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textTimelineDate;

  /**
   * The timeline marker view comes from the vipulasri timelineview library, so the layout must
   * place that view type under the timeline id.
   */
  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final TextView versionText;

  private ItemUpdateHistoryBinding(@NonNull LinearLayout root,
      @NonNull TextView textTimelineDate, @NonNull TimelineView timeline,
      @NonNull TextView updateContent, @NonNull TextView versionText) {
    this.root = root;
    this.textTimelineDate = textTimelineDate;
    this.timeline = timeline;
    this.updateContent = updateContent;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; addView attaches the root afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_update_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order date, timeline, content, version; if the date and version views
      // are both missing, the error names text_timeline_date.
      id = R.id.text_timeline_date;
      TextView textTimelineDate = rootView.findViewById(id);
      if (textTimelineDate == null) {
        break missingId;
      }

      id = R.id.timeline;
      TimelineView timeline = rootView.findViewById(id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found; a non-LinearLayout root
      // throws ClassCastException here.
      return new ItemUpdateHistoryBinding((LinearLayout) rootView, textTimelineDate, timeline,
          updateContent, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
