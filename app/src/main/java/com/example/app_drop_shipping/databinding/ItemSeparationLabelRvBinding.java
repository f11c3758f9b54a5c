/*
 * Wraps the layout of a separation-label row: a LinearLayout root with an id text, a status image
 * and a status text. inflate creates the row and calls bind. bind resolves each child by id and
 * returns the binding only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSeparationLabelRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView idBeepSeparation;

  @NonNull
  public final AppCompatImageView imageStatus;

  @NonNull
  public final MaterialTextView textStatusSeparation;

  private ItemSeparationLabelRvBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView idBeepSeparation, @NonNull AppCompatImageView imageStatus,
      @NonNull MaterialTextView textStatusSeparation) {
    this.rootView = rootView;
    this.idBeepSeparation = idBeepSeparation;
    this.imageStatus = imageStatus;
    this.textStatusSeparation = textStatusSeparation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeparationLabelRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeparationLabelRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. Attachment follows only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_separation_label_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeparationLabelRvBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any null lookup breaks out with id still naming that view, which skips the
    // constructor call.
    missingId: {
      // The order of checks is id text, status image, status text, so only the earliest missing
      // view in this order appears in the exception.
      id = R.id.id_beep_separation;
      MaterialTextView idBeepSeparation = ViewBindings.findChildViewById(rootView, id);
      if (idBeepSeparation == null) {
        break missingId;
      }

      id = R.id.image_status;
      AppCompatImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_status_separation;
      MaterialTextView textStatusSeparation = ViewBindings.findChildViewById(rootView, id);
      if (textStatusSeparation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException instead
      // of the missing-view exception.
      return new ItemSeparationLabelRvBinding((LinearLayout) rootView, idBeepSeparation,
          imageStatus, textStatusSeparation);
    }
    // getResourceName maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
