/*
 * Binds the dialog_detail_item_order layout: a ScrollView holding twenty required views for one
 * order item. These are two buttons, an image, a progress bar, a LinearLayout and fifteen text
 * views. inflate creates the tree and passes its root to bind. bind looks the twenty IDs up one
 * after another, in the alphabetical order of the field names, and builds an instance only if
 * every lookup succeeds. The instance exposes each view as a public final field, and getRoot
 * returns the ScrollView.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.app_drop_shipping.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogDetailItemOrderBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it is given to that type; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final MaterialTextView descriptionProduct;

  @NonNull
  public final MaterialTextView eanValue;

  @NonNull
  public final MaterialTextView heightOrderText;

  @NonNull
  public final MaterialTextView heightOrderValue;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final MaterialTextView moduleOrderValue;

  @NonNull
  public final MaterialTextView observationValue;

  @NonNull
  public final MaterialTextView positionOrderValue;

  @NonNull
  public final MaterialTextView priceValue;

  @NonNull
  public final MaterialTextView productIdValue;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MaterialTextView quantityLackValue;

  @NonNull
  public final MaterialTextView quantityTotalValue;

  @NonNull
  public final MaterialButton removeBtn;

  @NonNull
  public final MaterialTextView statusValue;

  @NonNull
  public final MaterialTextView streetOrderText;

  @NonNull
  public final MaterialTextView streetOrderValue;

  @NonNull
  public final MaterialTextView totalPriceValue;

  /**
   * Private, so instances come only from bind, whose checks ensure that none of the twenty-one
   * arguments is null.
   */
  private DialogDetailItemOrderBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmBtn, @NonNull MaterialTextView descriptionProduct,
      @NonNull MaterialTextView eanValue, @NonNull MaterialTextView heightOrderText,
      @NonNull MaterialTextView heightOrderValue, @NonNull AppCompatImageView imageProduct,
      @NonNull LinearLayout linearStatus, @NonNull MaterialTextView moduleOrderValue,
      @NonNull MaterialTextView observationValue, @NonNull MaterialTextView positionOrderValue,
      @NonNull MaterialTextView priceValue, @NonNull MaterialTextView productIdValue,
      @NonNull ProgressBar progressbar, @NonNull MaterialTextView quantityLackValue,
      @NonNull MaterialTextView quantityTotalValue, @NonNull MaterialButton removeBtn,
      @NonNull MaterialTextView statusValue, @NonNull MaterialTextView streetOrderText,
      @NonNull MaterialTextView streetOrderValue, @NonNull MaterialTextView totalPriceValue) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.descriptionProduct = descriptionProduct;
    this.eanValue = eanValue;
    this.heightOrderText = heightOrderText;
    this.heightOrderValue = heightOrderValue;
    this.imageProduct = imageProduct;
    this.linearStatus = linearStatus;
    this.moduleOrderValue = moduleOrderValue;
    this.observationValue = observationValue;
    this.positionOrderValue = positionOrderValue;
    this.priceValue = priceValue;
    this.productIdValue = productIdValue;
    this.progressbar = progressbar;
    this.quantityLackValue = quantityLackValue;
    this.quantityTotalValue = quantityTotalValue;
    this.removeBtn = removeBtn;
    this.statusValue = statusValue;
    this.streetOrderText = streetOrderText;
    this.streetOrderValue = streetOrderValue;
    this.totalPriceValue = totalPriceValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the ScrollView, and the root is
    // returned without being attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. This separates building layout params from the parent
    // from adding the view, which the next lines do only on request.
    View root = inflater.inflate(R.layout.dialog_detail_item_order, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailItemOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets all twenty failed lookups share one error path below instead of each
    // building its own message.
    missingId: {
      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.description_product;
      MaterialTextView descriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProduct == null) {
        break missingId;
      }

      id = R.id.ean_value;
      MaterialTextView eanValue = ViewBindings.findChildViewById(rootView, id);
      if (eanValue == null) {
        break missingId;
      }

      id = R.id.height_order_text;
      MaterialTextView heightOrderText = ViewBindings.findChildViewById(rootView, id);
      if (heightOrderText == null) {
        break missingId;
      }

      id = R.id.height_order_value;
      MaterialTextView heightOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (heightOrderValue == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment declares. If the view under
      // image_product is not an AppCompatImageView, the assignment throws ClassCastException
      // instead of reporting the view as missing.
      id = R.id.image_product;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.linear_status;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.module_order_value;
      MaterialTextView moduleOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (moduleOrderValue == null) {
        break missingId;
      }

      id = R.id.observation_value;
      MaterialTextView observationValue = ViewBindings.findChildViewById(rootView, id);
      if (observationValue == null) {
        break missingId;
      }

      id = R.id.position_order_value;
      MaterialTextView positionOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (positionOrderValue == null) {
        break missingId;
      }

      id = R.id.price_value;
      MaterialTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.product_id_value;
      MaterialTextView productIdValue = ViewBindings.findChildViewById(rootView, id);
      if (productIdValue == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.quantity_lack_value;
      MaterialTextView quantityLackValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityLackValue == null) {
        break missingId;
      }

      id = R.id.quantity_total_value;
      MaterialTextView quantityTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityTotalValue == null) {
        break missingId;
      }

      // Example: with remove_btn and status_value both absent, the fifteen lookups before this one
      // succeed, this one fails, and the message names remove_btn. status_value is never checked.
      id = R.id.remove_btn;
      MaterialButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.status_value;
      MaterialTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.street_order_text;
      MaterialTextView streetOrderText = ViewBindings.findChildViewById(rootView, id);
      if (streetOrderText == null) {
        break missingId;
      }

      id = R.id.street_order_value;
      MaterialTextView streetOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (streetOrderValue == null) {
        break missingId;
      }

      // This is the last lookup. Control reaches the constructor only after it succeeds, so no
      // instance with some fields unset can exist.
      id = R.id.total_price_value;
      MaterialTextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      // The cast to ScrollView comes after all lookups; a root of another type throws
      // ClassCastException here.
      return new DialogDetailItemOrderBinding((ScrollView) rootView, confirmBtn, descriptionProduct,
          eanValue, heightOrderText, heightOrderValue, imageProduct, linearStatus, moduleOrderValue,
          observationValue, positionOrderValue, priceValue, productIdValue, progressbar,
          quantityLackValue, quantityTotalValue, removeBtn, statusValue, streetOrderText,
          streetOrderValue, totalPriceValue);
    }
    // id still holds the ID of the failed lookup. If only total_price_value is absent, the message
    // ends in id/total_price_value.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind are not forced to handle a
    // missing view. An absent view ends binding with this exception unless a caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
