/*
 * Holds the root XUIFrameLayout of an agent-list row together with its three TextViews, found once
 * so callers need no repeated tree searches. Both inflate overloads end in bind, which either
 * returns a fully populated instance or throws, so every field is non-null.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.layout.XUIFrameLayout;

public final class ItemLedgerPropertyAgentListBinding implements ViewBinding {
  @NonNull
  private final XUIFrameLayout root;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView agentNum;

  @NonNull
  public final TextView remark;

  /**
   * Private so instances come only from bind, after all three lookups succeed.
   */
  private ItemLedgerPropertyAgentListBinding(@NonNull XUIFrameLayout root,
      @NonNull TextView agentName, @NonNull TextView agentNum, @NonNull TextView remark) {
    this.root = root;
    this.agentName = agentName;
    this.agentNum = agentNum;
    this.remark = remark;
  }

  @Override
  @NonNull
  public XUIFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLedgerPropertyAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerPropertyAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater size the root with the parent's
    // layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_ledger_property_agent_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerPropertyAgentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agent_name;
      TextView agentName = rootView.findViewById(id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.agent_num;
      TextView agentNum = rootView.findViewById(id);
      if (agentNum == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // Binding a View whose root is not an XUIFrameLayout fails here with ClassCastException.
      return new ItemLedgerPropertyAgentListBinding((XUIFrameLayout) rootView, agentName, agentNum,
          remark);
    }
    // Checks run agent_name, agent_num, remark, so if both of the last two are absent the message
    // names only agent_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
