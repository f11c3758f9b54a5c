/*
 * Gives the finalize-separation screen typed references to its views and holds the
 * FinalizeSeparationViewModel that its layout binds to. inflate builds the view tree and passes it
 * to FragmentFinalizeSeparationBindingImpl, which finds the views and calls the protected
 * constructor. The constructor only copies them into final fields, so each field points at the
 * same view for the binding's whole life. getViewModels only reads mViewModels, which this class
 * never writes itself, so any value it returns was stored through the subclass's setViewModels.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app_drop_shipping.R;
import com.example.app_drop_shipping.framework.presentation.finalize_separation.FinalizeSeparationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for fragment_finalize_separation. The views are handed in by
 * FragmentFinalizeSeparationBindingImpl in the order of its constructor's super call.
 */
public abstract class FragmentFinalizeSeparationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFinalizarCaixa;

  @NonNull
  public final CardView cardPendent;

  @NonNull
  public final MaterialTextView codOrderValue;

  @NonNull
  public final MaterialTextView codeClient;

  @NonNull
  public final MaterialTextView itemCancelLabel;

  @NonNull
  public final MaterialTextView itemCancelValue;

  @NonNull
  public final MaterialTextView labelTotal;

  @NonNull
  public final ConstraintLayout linearOrder;

  @NonNull
  public final MaterialTextView nameValue;

  @NonNull
  public final MaterialTextView qtdDistributor;

  @NonNull
  public final MaterialTextView qtdDistributorLabel;

  @NonNull
  public final MaterialTextView qtdItems;

  @NonNull
  public final MaterialTextView qtdItemsLabel;

  @NonNull
  public final MaterialTextView qtdProductsDistinct;

  @NonNull
  public final MaterialTextView qtdProductsDistinctLabel;

  @NonNull
  public final MaterialTextView requiredDate;

  @NonNull
  public final MaterialTextView totalPayment;

  @NonNull
  public final View viewDateToQtds;

  @NonNull
  public final View viewTotalToQtds;

  @Bindable
  protected FinalizeSeparationViewModel mViewModels;

  /**
   * Views arrive by position, and most of them share the type MaterialTextView. A swapped pair in
   * the Impl's super call would still compile and bind the wrong text view. _localFieldCount goes
   * to ViewDataBinding, which sizes its table of observed fields with it.
   */
  protected FragmentFinalizeSeparationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnFinalizarCaixa, CardView cardPendent,
      MaterialTextView codOrderValue, MaterialTextView codeClient,
      MaterialTextView itemCancelLabel, MaterialTextView itemCancelValue,
      MaterialTextView labelTotal, ConstraintLayout linearOrder, MaterialTextView nameValue,
      MaterialTextView qtdDistributor, MaterialTextView qtdDistributorLabel,
      MaterialTextView qtdItems, MaterialTextView qtdItemsLabel,
      MaterialTextView qtdProductsDistinct, MaterialTextView qtdProductsDistinctLabel,
      MaterialTextView requiredDate, MaterialTextView totalPayment, View viewDateToQtds,
      View viewTotalToQtds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinalizarCaixa = btnFinalizarCaixa;
    this.cardPendent = cardPendent;
    this.codOrderValue = codOrderValue;
    this.codeClient = codeClient;
    this.itemCancelLabel = itemCancelLabel;
    this.itemCancelValue = itemCancelValue;
    this.labelTotal = labelTotal;
    this.linearOrder = linearOrder;
    this.nameValue = nameValue;
    this.qtdDistributor = qtdDistributor;
    this.qtdDistributorLabel = qtdDistributorLabel;
    this.qtdItems = qtdItems;
    this.qtdItemsLabel = qtdItemsLabel;
    this.qtdProductsDistinct = qtdProductsDistinct;
    this.qtdProductsDistinctLabel = qtdProductsDistinctLabel;
    this.requiredDate = requiredDate;
    this.totalPayment = totalPayment;
    this.viewDateToQtds = viewDateToQtds;
    this.viewTotalToQtds = viewTotalToQtds;
  }

  public abstract void setViewModels(@Nullable FinalizeSeparationViewModel viewModels);

  @Nullable
  public FinalizeSeparationViewModel getViewModels() {
    return mViewModels;
  }

  /**
   * The Impl receives a null DataBindingComponent. Because no parent is given, LayoutInflater
   * creates no LayoutParams from the root tag's layout_ attributes; the view gets them only when
   * binding.root is added to a container.
   */
  @NonNull
  public static FragmentFinalizeSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return new FragmentFinalizeSeparationBindingImpl(null,
        inflater.inflate(R.layout.fragment_finalize_separation, null, false));
  }
}
