/*
 * Copies the state of a FinalizeSeparationViewModel into a scrolling order-summary screen: the
 * order id, client code and date, the client's fantasy name, item and product counts, cancelled
 * items, total payment, and the visibility of a pending card. Each observed LiveData sets its own
 * bit in mDirtyFlags through onFieldChange, and setViewModels and invalidateAll set the bits for a
 * new view model or a full rebind. The rebind then runs executeBindings, which takes and clears
 * the bits under the object's lock. It re-reads only the groups whose mask matches and then writes
 * only the views those groups feed, through BindingAdapter helpers. Until a view model is set,
 * every read yields null or 0 and those defaults are what the views receive.
 */
package com.example.app_drop_shipping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.app_drop_shipping.R;
import com.example.app_drop_shipping.framework.presentation.finalize_separation.FinalizeSeparationViewModel;

public class FragmentFinalizeSeparationBindingImpl extends FragmentFinalizeSeparationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_order, 14);
        sViewsWithIds.put(R.id.view_date_to_qtds, 15);
        sViewsWithIds.put(R.id.qtd_products_distinct_label, 16);
        sViewsWithIds.put(R.id.qtd_items_label, 17);
        sViewsWithIds.put(R.id.qtd_distributor_label, 18);
        sViewsWithIds.put(R.id.view_total_to_qtds, 19);
        sViewsWithIds.put(R.id.label_total, 20);
        sViewsWithIds.put(R.id.btnFinalizarCaixa, 21);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView5;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView6;

    public FragmentFinalizeSeparationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array and must be one more than the highest slot used,
        // which is 21 for btnFinalizarCaixa.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentFinalizeSeparationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData fields this binding can observe, matching local field ids 0
        // to 8 in onFieldChange and updateLiveDataRegistration. The casts that follow must stay in
        // the superclass's parameter order, and each must pick the slot whose view has that type.
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            );
        // Clears the tags by which mapBindings located the views that get bound values, from here
        // through totalPayment.
        this.cardPendent.setTag(null);
        this.codOrderValue.setTag(null);
        this.codeClient.setTag(null);
        this.itemCancelLabel.setTag(null);
        this.itemCancelValue.setTag(null);
        // The root ScrollView and the two text views for pending products and pending distributors
        // are held only in this class, so the superclass exposes no field for them.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameValue.setTag(null);
        this.qtdDistributor.setTag(null);
        this.qtdItems.setTag(null);
        this.qtdProductsDistinct.setTag(null);
        this.requiredDate.setTag(null);
        this.totalPayment.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModels((FinalizeSeparationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModels(@Nullable FinalizeSeparationViewModel ViewModels) {
        this.mViewModels = ViewModels;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells property listeners that variable 3 changed before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelsProductsNotDistributor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelsProductsPendent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelsTotalPayment((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 3 :
                return onChangeViewModelsDistributorPendent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelsItemsCancel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelsOrder((androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.OrderEstimate>) object, fieldId);
            case 6 :
                return onChangeViewModelsQtdProductsDistinct((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelsClient((androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client>) object, fieldId);
            case 8 :
                return onChangeViewModelsQtdTotalItem((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelsProductsNotDistributor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsProductsNotDistributor, int fieldId) {
        // fieldId 0 means the LiveData's own value changed. Only then is bit 0x1 set. Any other
        // fieldId returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsProductsPendent(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsProductsPendent, int fieldId) {
        // Slot 1 maps to bit 0x2, which both the pending-card sum and the pending-products text
        // depend on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsTotalPayment(androidx.lifecycle.LiveData<java.lang.Double> ViewModelsTotalPayment, int fieldId) {
        // Slot 2 maps to bit 0x4, for the total payment.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsDistributorPendent(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsDistributorPendent, int fieldId) {
        // Slot 3 maps to bit 0x8. Like slot 1, it feeds the pending-card sum, and it also feeds
        // the pending-distributor text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsItemsCancel(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsItemsCancel, int fieldId) {
        // Slot 4 maps to bit 0x10, for the cancelled items label and value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsOrder(androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.OrderEstimate> ViewModelsOrder, int fieldId) {
        // Slot 5 maps to bit 0x20, which refreshes the order id, client code and required date
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsQtdProductsDistinct(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsQtdProductsDistinct, int fieldId) {
        // Slot 6 maps to bit 0x40, for the distinct-products count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsClient(androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client> ViewModelsClient, int fieldId) {
        // Slot 7 maps to bit 0x80, for the client's fantasy name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsQtdTotalItem(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsQtdTotalItem, int fieldId) {
        // Slot 8 maps to bit 0x100, for the total item count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A LiveData change that
        // arrives during this pass therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once into a local, so every group in this pass uses the same
        // instance even if setViewModels runs meanwhile.
        FinalizeSeparationViewModel viewModels = mViewModels;
        androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client> ViewModelsClient = null;
        java.lang.String stringValueOfViewModelsOrderGetValueOrderId = null;
        com.example.app_drop_shipping.domain.model.Client ViewModelsClientGetValue = null;
        double viewModelsTotalPaymentGetValueViewModelsTotalPaymentGetValueDouble = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsQtdTotalItem = null;
        java.lang.Double viewModelsTotalPaymentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsQtdProductsDistinct = null;
        java.lang.Integer ViewModelsItemsCancelGetValue = null;
        java.lang.Integer ViewModelsQtdProductsDistinctGetValue = null;
        com.example.app_drop_shipping.domain.model.OrderEstimate ViewModelsOrderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> ViewModelsTotalPayment = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsDistributorPendent = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelsQtdTotalItemGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsNotDistributorGetValue = 0;
        java.lang.Integer ViewModelsProductsNotDistributorGetValue = null;
        java.lang.Integer ViewModelsQtdTotalItemGetValue = null;
        int viewModelsProductsPendentPlusDistributorPendent = 0;
        java.lang.Integer ViewModelsProductsPendentGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelsDistributorPendentGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsItemsCancel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsProductsNotDistributor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelsProductsPendent = null;
        int ViewModelsItemsCancelValue = 0;
        androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.OrderEstimate> ViewModelsOrder = null;
        java.lang.String stringValueOfViewModelsOrderGetValueGetDate = null;
        java.lang.String stringValueOfViewModelsOrderGetValueClientId = null;
        java.lang.String nameFantasy = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelsQtdProductsDistinctGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsPendentGetValue = 0;
        java.lang.Integer ViewModelsDistributorPendentGetValueInt = null;

        // 0x7ff covers bits 0 to 10. When none are set, nothing is read and every write block
        // below is skipped as well.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 for productsNotDistributor plus 0x200 for a new view model and 0x400
            // for a full rebind. Each later group uses the same pattern with its own bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModels != null) {
                        // read viewModels.productsNotDistributor
                        ViewModelsProductsNotDistributor = viewModels.getProductsNotDistributor();
                    }
                    // Moves observation of slot 0 to the LiveData just read, or stops it when the
                    // LiveData is null. This is what routes later value changes into
                    // onFieldChange.
                    updateLiveDataRegistration(0, ViewModelsProductsNotDistributor);


                    if (ViewModelsProductsNotDistributor != null) {
                        // read viewModels.productsNotDistributor.getValue()
                        ViewModelsProductsNotDistributorGetValue = ViewModelsProductsNotDistributor.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModels.productsNotDistributor.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsNotDistributorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelsProductsNotDistributorGetValue);
            }
            // Bits 0x2 and 0x8 are read together because their sum drives the pending card. A
            // change in either one re-reads both values and recomputes the sum.
            if ((dirtyFlags & 0x60aL) != 0) {


                    if (viewModels != null) {
                        // read viewModels.productsPendent
                        ViewModelsProductsPendent = viewModels.getProductsPendent();
                        // read viewModels.distributorPendent
                        ViewModelsDistributorPendent = viewModels.getDistributorPendent();
                    }
                    // Slots 1 and 3 are re-registered together, so both observers follow the
                    // current model.
                    updateLiveDataRegistration(1, ViewModelsProductsPendent);
                    updateLiveDataRegistration(3, ViewModelsDistributorPendent);


                    if (ViewModelsProductsPendent != null) {
                        // read viewModels.productsPendent.getValue()
                        ViewModelsProductsPendentGetValue = ViewModelsProductsPendent.getValue();
                    }
                    if (ViewModelsDistributorPendent != null) {
                        // read viewModels.distributorPendent.getValue()
                        ViewModelsDistributorPendentGetValueInt = ViewModelsDistributorPendent.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModels.productsPendent.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsPendentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelsProductsPendentGetValue);
                    // read ViewDataBinding.safeUnbox(viewModels.distributorPendent.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsDistributorPendentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelsDistributorPendentGetValueInt);


                    // read (ViewDataBinding.safeUnbox(viewModels.productsPendent.getValue())) + (ViewDataBinding.safeUnbox(viewModels.distributorPendent.getValue()))
                    viewModelsProductsPendentPlusDistributorPendent = ((androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsPendentGetValue) + (androidxDatabindingViewDataBindingSafeUnboxViewModelsDistributorPendentGetValue));
            }
            // 0x604 handles the total payment. A null Double unboxes to 0.0.
            if ((dirtyFlags & 0x604L) != 0) {


                    if (viewModels != null) {
                        // read viewModels.totalPayment
                        ViewModelsTotalPayment = viewModels.getTotalPayment();
                    }
                    updateLiveDataRegistration(2, ViewModelsTotalPayment);


                    if (ViewModelsTotalPayment != null) {
                        // read viewModels.totalPayment.getValue()
                        viewModelsTotalPaymentGetValue = ViewModelsTotalPayment.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModels.totalPayment.getValue())
                    viewModelsTotalPaymentGetValueViewModelsTotalPaymentGetValueDouble = androidx.databinding.ViewDataBinding.safeUnbox(viewModelsTotalPaymentGetValue);
            }
            // 0x610 reads the cancelled-items count once. The same value is later sent to both the
            // label and the value view.
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModels != null) {
                        // read viewModels.itemsCancel
                        ViewModelsItemsCancel = viewModels.getItemsCancel();
                    }
                    updateLiveDataRegistration(4, ViewModelsItemsCancel);


                    if (ViewModelsItemsCancel != null) {
                        // read viewModels.itemsCancel.getValue()
                        ViewModelsItemsCancelGetValue = ViewModelsItemsCancel.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModels.itemsCancel.getValue())
                    ViewModelsItemsCancelValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelsItemsCancelGetValue);
            }
            // 0x620 handles the order. If the LiveData or its value is null, the date, order id
            // and client id all stay null.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModels != null) {
                        // read viewModels.order
                        ViewModelsOrder = viewModels.getOrder();
                    }
                    updateLiveDataRegistration(5, ViewModelsOrder);


                    if (ViewModelsOrder != null) {
                        // read viewModels.order.getValue()
                        ViewModelsOrderGetValue = ViewModelsOrder.getValue();
                    }


                    if (ViewModelsOrderGetValue != null) {
                        // read viewModels.order.getValue().getDate()
                        stringValueOfViewModelsOrderGetValueGetDate = ViewModelsOrderGetValue.getDate();
                        // read viewModels.order.getValue().getOrderId()
                        stringValueOfViewModelsOrderGetValueOrderId = ViewModelsOrderGetValue.getOrderId();
                        // read viewModels.order.getValue().getClientId()
                        stringValueOfViewModelsOrderGetValueClientId = ViewModelsOrderGetValue.getClientId();
                    }
            }
            // 0x640 handles the distinct-products count, which defaults to 0 when unset.
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModels != null) {
                        // read viewModels.qtdProductsDistinct
                        ViewModelsQtdProductsDistinct = viewModels.getQtdProductsDistinct();
                    }
                    updateLiveDataRegistration(6, ViewModelsQtdProductsDistinct);


                    if (ViewModelsQtdProductsDistinct != null) {
                        // read viewModels.qtdProductsDistinct.getValue()
                        ViewModelsQtdProductsDistinctGetValue = ViewModelsQtdProductsDistinct.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModels.qtdProductsDistinct.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsQtdProductsDistinctGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelsQtdProductsDistinctGetValue);
            }
            // 0x680 handles the client. nameFantasy stays null when the client value is null.
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModels != null) {
                        // read viewModels.client
                        ViewModelsClient = viewModels.getClient();
                    }
                    updateLiveDataRegistration(7, ViewModelsClient);


                    if (ViewModelsClient != null) {
                        // read viewModels.client.getValue()
                        ViewModelsClientGetValue = ViewModelsClient.getValue();
                    }


                    if (ViewModelsClientGetValue != null) {
                        // read viewModels.client.getValue().getNameFantasy()
                        nameFantasy = ViewModelsClientGetValue.getNameFantasy();
                    }
            }
            // 0x700 is 0x100 for qtdTotalItem plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModels != null) {
                        // read viewModels.qtdTotalItem
                        ViewModelsQtdTotalItem = viewModels.getQtdTotalItem();
                    }
                    updateLiveDataRegistration(8, ViewModelsQtdTotalItem);


                    if (ViewModelsQtdTotalItem != null) {
                        // read viewModels.qtdTotalItem.getValue()
                        ViewModelsQtdTotalItemGetValue = ViewModelsQtdTotalItem.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModels.qtdTotalItem.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsQtdTotalItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelsQtdTotalItemGetValue);
            }
        }
        // Writes start only after all reads are done. The card's visibility is decided by
        // getVisibleCard from the combined pending count.
        if ((dirtyFlags & 0x60aL) != 0) {
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getVisibleCard(this.cardPendent, viewModelsProductsPendentPlusDistributorPendent);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The order id goes straight to the text view. The client id and date pass through
            // their own adapters, which receive null when there is no order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codOrderValue, stringValueOfViewModelsOrderGetValueOrderId);
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getCodeClient(this.codeClient, stringValueOfViewModelsOrderGetValueClientId);
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getRequiredDate(this.requiredDate, stringValueOfViewModelsOrderGetValueGetDate);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The same cancelled count feeds two adapters, one for the label view and one for the
            // value view.
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getItemCancel(this.itemCancelLabel, ViewModelsItemsCancelValue);
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getInsertQuatity(this.itemCancelValue, ViewModelsItemsCancelValue);
        }
        // The mask 0x602 omits bit 0x8, so a change to distributorPendent alone does not rewrite
        // the pending-products text, even though its group re-read both values.
        if ((dirtyFlags & 0x602L) != 0) {
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getProductPendent(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsPendentGetValue);
        }
        // Likewise, 0x608 omits bit 0x2, so only distributorPendent, a new model or a full rebind
        // rewrites this text.
        if ((dirtyFlags & 0x608L) != 0) {
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getDistributorPendent(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelsDistributorPendentGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, nameFantasy);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The count from productsNotDistributor is written into the qtdDistributor view.
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getInsertQuatity(this.qtdDistributor, androidxDatabindingViewDataBindingSafeUnboxViewModelsProductsNotDistributorGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getInsertQuatity(this.qtdItems, androidxDatabindingViewDataBindingSafeUnboxViewModelsQtdTotalItemGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getInsertQuatity(this.qtdProductsDistinct, androidxDatabindingViewDataBindingSafeUnboxViewModelsQtdProductsDistinctGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Receives the unboxed double, so a missing total reaches the adapter as 0.0.
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.getTotalPayment(this.totalPayment, viewModelsTotalPaymentGetValueViewModelsTotalPaymentGetValueDouble);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModels.productsNotDistributor
        flag 1 (0x2L): viewModels.productsPendent
        flag 2 (0x4L): viewModels.totalPayment
        flag 3 (0x8L): viewModels.distributorPendent
        flag 4 (0x10L): viewModels.itemsCancel
        flag 5 (0x20L): viewModels.order
        flag 6 (0x40L): viewModels.qtdProductsDistinct
        flag 7 (0x80L): viewModels.client
        flag 8 (0x100L): viewModels.qtdTotalItem
        flag 9 (0x200L): viewModels
        flag 10 (0x400L): null
    flag mapping end*/
}
