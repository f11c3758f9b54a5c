/*
 * Gives typed access to the activity_main layout, whose one required child is a fragment
 * container. inflate builds the view tree and hands its root to bind. bind looks up fragment_main
 * below that root and stores root and container in final fields.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentMain) {
    this.rootView = rootView;
    this.fragmentMain = fragmentMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fragment_main;
      FragmentContainerView fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        // Breaking out leaves id set to R.id.fragment_main, so the message built below names
        // exactly the view that was not found.
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentMain);
    }
    // getResourceName turns the integer ID into a readable name ending in id/fragment_main for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
