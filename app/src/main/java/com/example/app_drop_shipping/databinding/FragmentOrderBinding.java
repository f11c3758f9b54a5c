/*
 * Gives the order screen typed references to its views and holds the OrderViewModel its layout
 * binds to. Among those views are the RecyclerView for the order's items and an auto-complete text
 * field with its TextInputLayout. inflate builds the layout and hands it to
 * FragmentOrderBindingImpl, which finds the views and passes them to the protected constructor to
 * be stored in final fields. getViewModels only reads mViewModels; writing it is left to the
 * Impl's setViewModels.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.app_drop_shipping.R;
import com.example.app_drop_shipping.framework.presentation.order.OrderViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for fragment_order. The views are handed in by FragmentOrderBindingImpl in the
 * order of its constructor's super call.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView codOrderValue;

  @NonNull
  public final MaterialTextView emptyItemLabel;

  @NonNull
  public final ConstraintLayout linearOrder;

  @NonNull
  public final MaterialTextView nameValue;

  @NonNull
  public final RecyclerView recyclerItemsOrder;

  @NonNull
  public final CardView seeOrderDistributorBtn;

  /**
   * Typed as AppCompatAutoCompleteTextView, so callers use its text and adapter API rather than
   * Spinner's.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerStatus;

  @NonNull
  public final TextInputLayout spinnerStatusLayout;

  @NonNull
  public final MaterialTextView totalAllLabel;

  @NonNull
  public final MaterialTextView totalLabel;

  @Bindable
  protected OrderViewModel mViewModels;

  /**
   * Positional parameters: codOrderValue, emptyItemLabel, nameValue, totalAllLabel and totalLabel
   * are all MaterialTextView. A wrong order in the Impl's super call would compile and show text
   * in the wrong place.
   */
  protected FragmentOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView codOrderValue, MaterialTextView emptyItemLabel,
      ConstraintLayout linearOrder, MaterialTextView nameValue, RecyclerView recyclerItemsOrder,
      CardView seeOrderDistributorBtn, AppCompatAutoCompleteTextView spinnerStatus,
      TextInputLayout spinnerStatusLayout, MaterialTextView totalAllLabel,
      MaterialTextView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codOrderValue = codOrderValue;
    this.emptyItemLabel = emptyItemLabel;
    this.linearOrder = linearOrder;
    this.nameValue = nameValue;
    this.recyclerItemsOrder = recyclerItemsOrder;
    this.seeOrderDistributorBtn = seeOrderDistributorBtn;
    this.spinnerStatus = spinnerStatus;
    this.spinnerStatusLayout = spinnerStatusLayout;
    this.totalAllLabel = totalAllLabel;
    this.totalLabel = totalLabel;
  }

  public abstract void setViewModels(@Nullable OrderViewModel viewModels);

  @Nullable
  public OrderViewModel getViewModels() {
    return mViewModels;
  }

  /**
   * The Impl gets a null DataBindingComponent. With no parent, no LayoutParams are made from the
   * root tag's layout_ attributes until binding.root joins a container.
   */
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return new FragmentOrderBindingImpl(null, inflater.inflate(R.layout.fragment_order, null, false));
  }
}
