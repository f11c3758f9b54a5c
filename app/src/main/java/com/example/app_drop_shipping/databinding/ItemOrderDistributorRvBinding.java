/*
 * Wraps the layout of a distributor row in an order list, keeping its LinearLayout root and three
 * TextViews. inflate creates the row and passes it to bind. bind finds each child by id, in the
 * order code, status, filial, and throws a NullPointerException naming the first one absent.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;

public final class ItemOrderDistributorRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeDistributor;

  @NonNull
  public final TextView descriptionStatus;

  @NonNull
  public final TextView filial;

  private ItemOrderDistributorRvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeDistributor, @NonNull TextView descriptionStatus,
      @NonNull TextView filial) {
    this.rootView = rootView;
    this.codeDistributor = codeDistributor;
    this.descriptionStatus = descriptionStatus;
    this.filial = filial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDistributorRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDistributorRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with the parent's layout params but not attached. It is added only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_order_distributor_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDistributorRvBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to that view's id.
    missingId: {
      id = R.id.codeDistributor;
      TextView codeDistributor = ViewBindings.findChildViewById(rootView, id);
      if (codeDistributor == null) {
        break missingId;
      }

      id = R.id.description_status;
      TextView descriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (descriptionStatus == null) {
        break missingId;
      }

      id = R.id.filial;
      TextView filial = ViewBindings.findChildViewById(rootView, id);
      if (filial == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout. Any other root type fails with ClassCastException.
      return new ItemOrderDistributorRvBinding((LinearLayout) rootView, codeDistributor,
          descriptionStatus, filial);
    }
    // Converts the id of the missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
