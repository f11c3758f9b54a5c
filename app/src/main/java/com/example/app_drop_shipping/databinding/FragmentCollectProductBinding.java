/*
 * Holds the collect-product screen's views and its CollectProductViewModel variable. The static
 * inflate creates the concrete FragmentCollectProductBindingImpl, whose constructor passes the
 * mapped views up to the constructor here; the fields are then fixed for the binding's life.
 * setViewModels is left to that subclass, which also records the change and schedules a rebind,
 * while getViewModels only reads the stored field.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app_drop_shipping.R;
import com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for fragment_collect_product. The views are handed in by
 * FragmentCollectProductBindingImpl in the order of its constructor's super call.
 */
public abstract class FragmentCollectProductBinding extends ViewDataBinding {
  /**
   * Of the view fields here, only editCollectProduct is written by the binding pass; the others
   * are found by id and left as inflated for code that holds this binding.
   */
  @NonNull
  public final MaterialButton closeTagButton;

  @NonNull
  public final LinearLayout containerAddress;

  @NonNull
  public final MaterialTextView descriptionProduct;

  @NonNull
  public final MaterialTextView eanValue;

  /**
   * Its text is copied into viewModels.barCod on every change, and its focus and keyboard follow
   * viewModels.canBip.
   */
  @NonNull
  public final TextInputEditText editCollectProduct;

  @NonNull
  public final MaterialTextView heightOrderValue;

  @NonNull
  public final AppCompatImageView imageProduct;

  @NonNull
  public final MaterialButton jumpProduct;

  @NonNull
  public final MaterialTextView moduleOrderValue;

  @NonNull
  public final MaterialTextView positionOrderValue;

  @NonNull
  public final MaterialTextView priceValue;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MaterialTextView quantityLackValue;

  @NonNull
  public final MaterialTextView quantityValue;

  @NonNull
  public final MaterialButton requestForDistributedButton;

  @NonNull
  public final MaterialTextView streetOrderValue;

  @NonNull
  public final MaterialTextView textNotAddress;

  /**
   * Written through setViewModels, so the subclass sets its dirty bit whenever this changes.
   */
  @Bindable
  protected CollectProductViewModel mViewModels;

  protected FragmentCollectProductBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialButton closeTagButton, LinearLayout containerAddress,
      MaterialTextView descriptionProduct, MaterialTextView eanValue,
      TextInputEditText editCollectProduct, MaterialTextView heightOrderValue,
      AppCompatImageView imageProduct, MaterialButton jumpProduct,
      MaterialTextView moduleOrderValue, MaterialTextView positionOrderValue,
      MaterialTextView priceValue, ProgressBar progressbar, MaterialTextView quantityLackValue,
      MaterialTextView quantityValue, MaterialButton requestForDistributedButton,
      MaterialTextView streetOrderValue, MaterialTextView textNotAddress) {
    // _localFieldCount sizes ViewDataBinding's table of observed LiveData slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTagButton = closeTagButton;
    this.containerAddress = containerAddress;
    this.descriptionProduct = descriptionProduct;
    this.eanValue = eanValue;
    this.editCollectProduct = editCollectProduct;
    this.heightOrderValue = heightOrderValue;
    this.imageProduct = imageProduct;
    this.jumpProduct = jumpProduct;
    this.moduleOrderValue = moduleOrderValue;
    this.positionOrderValue = positionOrderValue;
    this.priceValue = priceValue;
    this.progressbar = progressbar;
    this.quantityLackValue = quantityLackValue;
    this.quantityValue = quantityValue;
    this.requestForDistributedButton = requestForDistributedButton;
    this.streetOrderValue = streetOrderValue;
    this.textNotAddress = textNotAddress;
  }

  /**
   * The subclass stores the value, then marks every observed field for re-reading.
   */
  public abstract void setViewModels(@Nullable CollectProductViewModel viewModels);

  @Nullable
  public CollectProductViewModel getViewModels() {
    // Null until setViewModels is called, or after it is called with null.
    return mViewModels;
  }

  /**
   * The inflated root must match what FragmentCollectProductBindingImpl expects: a ScrollView
   * holding the tagged views and the views with ids.
   */
  @NonNull
  public static FragmentCollectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return new FragmentCollectProductBindingImpl(null,
        inflater.inflate(R.layout.fragment_collect_product, null, false));
  }
}
