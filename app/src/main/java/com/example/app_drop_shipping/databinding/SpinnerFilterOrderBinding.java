/*
 * Wraps a spinner-row layout whose ConstraintLayout root is also exposed as constraintSpinner,
 * together with a divider view and a text view. inflate creates the view and calls bind. bind
 * checks the two children by id and returns a binding when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.google.android.material.textview.MaterialTextView;

public final class SpinnerFilterOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintSpinner;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View lineSpinner;

  @NonNull
  public final MaterialTextView textSpinner;

  private SpinnerFilterOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSpinner, @NonNull View lineSpinner,
      @NonNull MaterialTextView textSpinner) {
    this.rootView = rootView;
    this.constraintSpinner = constraintSpinner;
    this.lineSpinner = lineSpinner;
    this.textSpinner = textSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFilterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params without attaching. The next step attaches it, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_filter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFilterOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, so it never takes the missing-view path. A root that is not a
      // ConstraintLayout throws ClassCastException before any child is looked up.
      ConstraintLayout constraintSpinner = (ConstraintLayout) rootView;

      // The divider is checked before the text, so when both are absent the exception names
      // line_spinner.
      id = R.id.line_spinner;
      View lineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lineSpinner == null) {
        break missingId;
      }

      id = R.id.text_spinner;
      MaterialTextView textSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textSpinner == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintSpinner, so both fields hold the
      // same view.
      return new SpinnerFilterOrderBinding((ConstraintLayout) rootView, constraintSpinner,
          lineSpinner, textSpinner);
    }
    // Reached only after a break, and turns the id of the missing child into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
