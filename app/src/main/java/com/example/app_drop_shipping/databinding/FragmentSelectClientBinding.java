/*
 * Holds direct references to the root and three child views of the client-selection layout.
 * inflate builds the view tree and then calls bind. bind looks up each child by id and returns a
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first id that was missing.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;

public final class FragmentSelectClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelSelectClient;

  @NonNull
  public final RecyclerView recyclerSelectClient;

  @NonNull
  public final Toolbar toolbarSelectClient;

  private FragmentSelectClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelSelectClient, @NonNull RecyclerView recyclerSelectClient,
      @NonNull Toolbar toolbarSelectClient) {
    this.rootView = rootView;
    this.labelSelectClient = labelSelectClient;
    this.recyclerSelectClient = recyclerSelectClient;
    this.toolbarSelectClient = toolbarSelectClient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent's layout params are applied,
    // and adds the view itself when asked. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectClientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the view that was not found.
    // The label is checked first, then the recycler, then the toolbar.
    missingId: {
      id = R.id.label_select_client;
      AppCompatTextView labelSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectClient == null) {
        break missingId;
      }

      id = R.id.recyclerSelectClient;
      RecyclerView recyclerSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectClient == null) {
        break missingId;
      }

      id = R.id.toolbar_select_client;
      Toolbar toolbarSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectClient == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentSelectClientBinding((ConstraintLayout) rootView, labelSelectClient,
          recyclerSelectClient, toolbarSelectClient);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
