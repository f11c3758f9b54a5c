/*
 * Binds dialog_order_distributor, a LinearLayout root with a close button and a RecyclerView. bind
 * requires both children. It looks for close_btn first and recyclerOrderDistributor second, and
 * only then wraps them together with the root. Nothing in this binding sets the list's adapter or
 * layout manager.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;

public final class DialogOrderDistributorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain Button, so the view found under close_btn must be a Button or a subclass
   * of it for the assignment in bind to succeed.
   */
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final RecyclerView recyclerOrderDistributor;

  /**
   * Private, so callers obtain instances only through inflate or bind, after both children have
   * been found.
   */
  private DialogOrderDistributorBinding(@NonNull LinearLayout rootView, @NonNull Button closeBtn,
      @NonNull RecyclerView recyclerOrderDistributor) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.recyclerOrderDistributor = recyclerOrderDistributor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_distributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDistributorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This point is reached only if close_btn was found. A null here makes the message name
      // recyclerOrderDistributor, in the same mixed case as its ID.
      id = R.id.recyclerOrderDistributor;
      RecyclerView recyclerOrderDistributor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrderDistributor == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException once both
      // children have been found.
      return new DialogOrderDistributorBinding((LinearLayout) rootView, closeBtn,
          recyclerOrderDistributor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
