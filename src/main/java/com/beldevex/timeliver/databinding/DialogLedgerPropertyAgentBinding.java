/*
 * Wraps the dialog_ledger_property_agent layout in an object with typed fields: a LinearLayout
 * root, three EditText fields and cancel and confirm RoundButtons. inflate builds the view tree
 * and hands its root to bind; bind can also be called on a view that was inflated elsewhere. bind
 * either returns an instance with every field filled or throws, so no field of a built binding is
 * ever null.
 */
package com.beldevex.timeliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

public final class DialogLedgerPropertyAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText agentNameEdit;

  @NonNull
  public final EditText agentNumEdit;

  @NonNull
  public final EditText agentRemarkEdit;

  @NonNull
  public final RoundButton cancelBtn;

  @NonNull
  public final RoundButton confirmBtn;

  private DialogLedgerPropertyAgentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText agentNameEdit, @NonNull EditText agentNumEdit,
      @NonNull EditText agentRemarkEdit, @NonNull RoundButton cancelBtn,
      @NonNull RoundButton confirmBtn) {
    this.rootView = rootView;
    this.agentNameEdit = agentNameEdit;
    this.agentNumEdit = agentNumEdit;
    this.agentRemarkEdit = agentRemarkEdit;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLedgerPropertyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no parent layout params; the caller adds
    // getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedgerPropertyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while the false flag
    // stops it from attaching. Attaching happens only in the next step, so the root is never added
    // twice. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_ledger_property_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLedgerPropertyAgentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id searched for, so a break leaves it set to the first view that is
    // missing. Lookups run top to bottom: if agent_num_edit and confirm_btn are both absent, only
    // agent_num_edit is reported.
    missingId: {
      id = R.id.agent_name_edit;
      EditText agentNameEdit = rootView.findViewById(id);
      if (agentNameEdit == null) {
        break missingId;
      }

      id = R.id.agent_num_edit;
      EditText agentNumEdit = rootView.findViewById(id);
      if (agentNumEdit == null) {
        break missingId;
      }

      id = R.id.agent_remark_edit;
      EditText agentRemarkEdit = rootView.findViewById(id);
      if (agentRemarkEdit == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      RoundButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RoundButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout; any other type fails
      // here with ClassCastException rather than the missing-view error.
      return new DialogLedgerPropertyAgentBinding((LinearLayout) rootView, agentNameEdit,
          agentNumEdit, agentRemarkEdit, cancelBtn, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
