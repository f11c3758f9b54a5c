/*
 * Wraps an order-item card layout: the card root, product text and image, price, quantity, status
 * and a progress bar. inflate creates the card and calls bind. bind treats the root itself as the
 * card field and looks up the six children by id. It returns a binding only when every child is
 * found, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemOrderRvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView. It is exposed publicly while rootView stays private
   * behind getRoot.
   */
  @NonNull
  public final CardView cardItemOrder;

  @NonNull
  public final MaterialTextView descriptionProduct;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final MaterialTextView priceValue;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MaterialTextView quantityValue;

  @NonNull
  public final MaterialTextView statusValue;

  private ItemOrderRvBinding(@NonNull CardView rootView, @NonNull CardView cardItemOrder,
      @NonNull MaterialTextView descriptionProduct, @NonNull AppCompatImageView imageProduct,
      @NonNull MaterialTextView priceValue, @NonNull ProgressBar progressbar,
      @NonNull MaterialTextView quantityValue, @NonNull MaterialTextView statusValue) {
    this.rootView = rootView;
    this.cardItemOrder = cardItemOrder;
    this.descriptionProduct = descriptionProduct;
    this.imageProduct = imageProduct;
    this.priceValue = priceValue;
    this.progressbar = progressbar;
    this.quantityValue = quantityValue;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using the parent only for layout params. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, with no lookup, so this field cannot trigger the missing-view
      // path. A root that is not a CardView throws ClassCastException here, before any child is
      // checked.
      CardView cardItemOrder = (CardView) rootView;

      // Lookups run in the order description, image, price, progressbar, quantity, status. When
      // several views are absent, only the first in this order is named.
      id = R.id.description_product;
      MaterialTextView descriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProduct == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.price_value;
      MaterialTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.quantity_value;
      MaterialTextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      id = R.id.status_value;
      MaterialTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      // Every child was found. The root is passed twice, once as the root and once as
      // cardItemOrder.
      return new ItemOrderRvBinding((CardView) rootView, cardItemOrder, descriptionProduct,
          imageProduct, priceValue, progressbar, quantityValue, statusValue);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
