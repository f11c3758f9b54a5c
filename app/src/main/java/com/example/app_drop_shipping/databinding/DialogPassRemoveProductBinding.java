/*
 * Binds dialog_pass_remove_product: a ConstraintLayout with a title text, two TextInputLayout
 * containers, two TextInputEditText fields, and cancel and confirm buttons. bind looks all seven
 * IDs up in alphabetical field order. It creates the instance only when every one is found, so
 * code holding a binding can use all seven views without null checks. If any is missing, bind
 * throws a NullPointerException that names the first absent ID.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DialogPassRemoveProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final TextInputEditText editJustificationText;

  @NonNull
  public final TextInputEditText editPassword;

  /**
   * TextInputLayout is the Material container type that draws hint and error text around an input
   * field. It is a different view from the edit fields above, and each is looked up by its own ID.
   */
  @NonNull
  public final TextInputLayout inputLayoutJustificationText;

  @NonNull
  public final TextInputLayout inputLayoutPass;

  @NonNull
  public final MaterialTextView titleRemove;

  /**
   * Takes the root plus seven children, in the same order that bind looks them up.
   */
  private DialogPassRemoveProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton confirmBtn,
      @NonNull TextInputEditText editJustificationText, @NonNull TextInputEditText editPassword,
      @NonNull TextInputLayout inputLayoutJustificationText,
      @NonNull TextInputLayout inputLayoutPass, @NonNull MaterialTextView titleRemove) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.editJustificationText = editJustificationText;
    this.editPassword = editPassword;
    this.inputLayoutJustificationText = inputLayoutJustificationText;
    this.inputLayoutPass = inputLayoutPass;
    this.titleRemove = titleRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassRemoveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassRemoveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pass_remove_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassRemoveProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if the layout lacks both cancel_btn and confirm_btn, this first lookup fails, and
      // the message names cancel_btn alone.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.edit_justification_text;
      TextInputEditText editJustificationText = ViewBindings.findChildViewById(rootView, id);
      if (editJustificationText == null) {
        break missingId;
      }

      // The two edit fields are checked before the two input layouts because lookups follow
      // alphabetical field order. A missing edit_password is therefore reported before a missing
      // input_layout_pass.
      id = R.id.edit_password;
      TextInputEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_justification_text;
      TextInputLayout inputLayoutJustificationText = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutJustificationText == null) {
        break missingId;
      }

      id = R.id.input_layout_pass;
      TextInputLayout inputLayoutPass = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPass == null) {
        break missingId;
      }

      // The title is checked last. A failure here means the six views before it were all found.
      id = R.id.title_remove;
      MaterialTextView titleRemove = ViewBindings.findChildViewById(rootView, id);
      if (titleRemove == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups have passed; a different
      // root type throws ClassCastException.
      return new DialogPassRemoveProductBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          editJustificationText, editPassword, inputLayoutJustificationText, inputLayoutPass,
          titleRemove);
    }
    // getResourceName gives a full name such as one ending in id/title_remove. This makes the
    // message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
