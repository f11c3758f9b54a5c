/*
 * Binds the dialog_basic layout: a ConstraintLayout root holding an edit field, a message text and
 * two buttons. bind checks the four children in a fixed order. Each step first stores in id the ID
 * it is about to search for, so when a lookup returns null, the labeled break carries that ID to
 * the error path. An instance is built only when all four are found, and none of its view fields
 * is null.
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
import com.google.android.material.textview.MaterialTextView;

public final class DialogBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextError;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton negationButton;

  @NonNull
  public final MaterialButton positionButton;

  private DialogBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextError, @NonNull MaterialTextView messageText,
      @NonNull MaterialButton negationButton, @NonNull MaterialButton positionButton) {
    this.rootView = rootView;
    this.editTextError = editTextError;
    this.messageText = messageText;
    this.negationButton = negationButton;
    this.positionButton = positionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogBasicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order. If both edit_text_error and position_button are absent, the
      // exception names edit_text_error, and the later lookups never run.
      id = R.id.edit_text_error;
      TextInputEditText editTextError = ViewBindings.findChildViewById(rootView, id);
      if (editTextError == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negation_button;
      MaterialButton negationButton = ViewBindings.findChildViewById(rootView, id);
      if (negationButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      MaterialButton positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of the wrong
      // type therefore shows up as ClassCastException, not as a missing-view error.
      return new DialogBasicBinding((ConstraintLayout) rootView, editTextError, messageText,
          negationButton, positionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
