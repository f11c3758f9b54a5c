/*
 * Keeps the collect-product layout in step with a CollectProductViewModel. Setting the view model,
 * a change in one of its three observed LiveData fields, or invalidateAll sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the same lock and
 * re-reads only the fields whose bits were set. It re-registers their observers and writes the
 * order id, the client's nameFantasy, and the edit field's focus and keyboard state. The
 * constructor must finish mapping views and attaching the text watcher before its invalidateAll
 * call, since that call schedules the first full pass.
 */
package com.example.app_drop_shipping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.app_drop_shipping.R;

/**
 * Binds a CollectProductViewModel to the collect layout. It observes canBip (bit 0), order (bit 1)
 * and client (bit 2); bit 3 is the view model itself and bit 4 full invalidation. The scanned text
 * goes the other way, from editCollectProduct into viewModels.barCod, through a text watcher.
 */
public class FragmentCollectProductBindingImpl extends FragmentCollectProductBinding {

    /**
     * No included layouts, so mapBindings binds nothing beyond this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings builds.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views take slots 4 to 19, after the root (0) and the bound views 1 to 3, so
        // mapBindings is given 20.
        sViewsWithIds.put(R.id.image_product, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.description_product, 6);
        sViewsWithIds.put(R.id.quantity_lack_value, 7);
        sViewsWithIds.put(R.id.container_address, 8);
        sViewsWithIds.put(R.id.street_order_value, 9);
        sViewsWithIds.put(R.id.module_order_value, 10);
        sViewsWithIds.put(R.id.height_order_value, 11);
        sViewsWithIds.put(R.id.position_order_value, 12);
        sViewsWithIds.put(R.id.text_not_address, 13);
        sViewsWithIds.put(R.id.quantity_value, 14);
        sViewsWithIds.put(R.id.price_value, 15);
        sViewsWithIds.put(R.id.ean_value, 16);
        sViewsWithIds.put(R.id.close_tag_button, 17);
        sViewsWithIds.put(R.id.request_for_distributed_button, 18);
        sViewsWithIds.put(R.id.jump_product, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 1 and 2 are the text views that show the order id and the client's nameFantasy; slot 0
     * is the root ScrollView.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView1;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    // Inverse binding of editCollectProduct's text: every change is written into viewModels.barCod,
    // so its observer hears the first character of each scanned code.
    private final android.text.TextWatcher editCollectProductandroidTextAttrChanged = new android.text.TextWatcher() {
        // Only afterTextChanged acts; the other two callbacks are empty.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            // A null view model or LiveData drops the change.
            com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductViewModel viewModels = mViewModels;
            // setValue runs here on the UI thread, where the text change happened, as
            // MutableLiveData.setValue requires.
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelsBarCod = null;
            if (viewModels != null) {
                // read viewModels.barCod
                viewModelsBarCod = viewModels.getBarCod();
                if (viewModelsBarCod != null) {
                    // No binding expression reads barCod, so this write sets no dirty bit and
                    // cannot feed back into the edit field's text.
                    viewModelsBarCod.setValue(s.toString());
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills 20 slots: bound views by their tag, and views with only
     * an id through sViewsWithIds.
     */
    public FragmentCollectProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slots and casts each one to its view type; a layout whose views differ
     * in type throws ClassCastException here.
     */
    private FragmentCollectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: slot 0 canBip, slot 1 order, slot 2 client.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            );
        // Clears the tag that each bound view carried, once mapBindings has used it to find the
        // view.
        this.editCollectProduct.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        // The watcher is attached once, here, and stays for the binding's life. It reads
        // mViewModels at each change, so it follows later setViewModels calls.
        this.editCollectProduct.addTextChangedListener(editCollectProductandroidTextAttrChanged);
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass; until that pass runs, the views show only what the layout
        // inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings, so the first bind fills all
                // bound views.
                mDirtyFlags = 0x10L;
        }
        // requestRebind defers the pass, so several changes made before it runs share one
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, telling the caller that this layout has no such variable
        // and nothing was set.
        boolean variableSet = true;
        // 3 is the generated id of the viewModels variable
        if (3 == variableId) {
            setViewModels((com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModels(@Nullable com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductViewModel ViewModels) {
        // Stored before the bit is set, so the pass that follows reads the new view model; its
        // LiveData observers are swapped in executeBindings, not here.
        this.mViewModels = ViewModels;
        synchronized(this) {
            // 0x8 lies in every mask, so a new view model re-reads and re-registers all three
            // LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        // Reports the viewModels property change to callbacks registered on this binding.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelsCanBip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelsOrder((androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.OrderEstimate>) object, fieldId);
            case 2 :
                return onChangeViewModelsClient((androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelsCanBip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelsCanBip, int fieldId) {
        // LiveData changes are reported with fieldId 0, the whole-object id, so only that id sets
        // the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Order changes set bit 0x2, which only the order block's mask 0x1a and the 0x1f gate test.
     */
    private boolean onChangeViewModelsOrder(androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.OrderEstimate> ViewModelsOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsClient(androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client> ViewModelsClient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under one lock means that a change arriving during this pass sets a
        // fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if setViewModels runs
        // meanwhile.
        com.example.app_drop_shipping.framework.presentation.collect_product.CollectProductViewModel viewModels = mViewModels;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelsCanBip = null;
        java.lang.Boolean viewModelsCanBipGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelsCanBipGetValue = false;
        androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.OrderEstimate> viewModelsOrder = null;
        com.example.app_drop_shipping.domain.model.OrderEstimate viewModelsOrderGetValue = null;
        java.lang.String viewModelsOrderGetValueOrderId = null;
        androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client> viewModelsClient = null;
        com.example.app_drop_shipping.domain.model.Client viewModelsClientGetValue = null;
        java.lang.String viewModelsClientGetValueNameFantasy = null;

        // Example: when only the order changed, the flags are 0x2. This test passes, the 0x1a
        // block runs, and the canBip and client blocks are skipped. After setViewModels the flags
        // hold 0x8 and all three blocks run.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: canBip changed, the view model was replaced, or all was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModels != null) {
                        // read viewModels.canBip
                        viewModelsCanBip = viewModels.getCanBip();
                    }
                    // This also runs with null, so replacing or clearing the view model drops the
                    // old observer.
                    updateLiveDataRegistration(0, viewModelsCanBip);


                    if (viewModelsCanBip != null) {
                        // read viewModels.canBip.getValue()
                        viewModelsCanBipGetValue = viewModelsCanBip.getValue();
                    }


                    // A null view model, LiveData or value becomes false.
                    // read ViewDataBinding.safeUnbox(viewModels.canBip.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelsCanBipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelsCanBipGetValue);
            }
            // 0x1a = 0x10 | 0x8 | 0x2
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModels != null) {
                        // read viewModels.order
                        viewModelsOrder = viewModels.getOrder();
                    }
                    // Moves slot 1's observation to the current order LiveData, or drops it for
                    // null; updates arrive only if the binding has a lifecycle owner.
                    updateLiveDataRegistration(1, viewModelsOrder);


                    if (viewModelsOrder != null) {
                        // read viewModels.order.getValue()
                        viewModelsOrderGetValue = viewModelsOrder.getValue();
                    }


                    // orderId stays null while there is no view model, order LiveData or order
                    // value yet.
                    if (viewModelsOrderGetValue != null) {
                        // read viewModels.order.getValue().getOrderId()
                        viewModelsOrderGetValueOrderId = viewModelsOrderGetValue.getOrderId();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModels != null) {
                        // read viewModels.client
                        viewModelsClient = viewModels.getClient();
                    }
                    updateLiveDataRegistration(2, viewModelsClient);


                    if (viewModelsClient != null) {
                        // read viewModels.client.getValue()
                        viewModelsClientGetValue = viewModelsClient.getValue();
                    }


                    // nameFantasy stays null under the same conditions for the client.
                    if (viewModelsClientGetValue != null) {
                        // read viewModels.client.getValue().getNameFantasy()
                        viewModelsClientGetValueNameFantasy = viewModelsClientGetValue.getNameFantasy();
                    }
            }
        }
        // Example: canBip holding true enables focus and keyboard on the edit field; canBip unset
        // or null passes false to both.
        if ((dirtyFlags & 0x19L) != 0) {
            // Both adapters take the same canBip value: the field takes input and focus while
            // beeping is allowed.
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.bindRequestFocus(this.editCollectProduct, androidxDatabindingViewDataBindingSafeUnboxViewModelsCanBipGetValue);
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.setEnableKeyboard(this.editCollectProduct, androidxDatabindingViewDataBindingSafeUnboxViewModelsCanBipGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null text shows as empty, and setText leaves the view alone when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelsOrderGetValueOrderId);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs only for bits 0x4, 0x8 or 0x10, so a canBip change never rewrites the client
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelsClientGetValueNameFantasy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModels.canBip
        flag 1 (0x2L): viewModels.order
        flag 2 (0x4L): viewModels.client
        flag 3 (0x8L): viewModels
        flag 4 (0x10L): null
    flag mapping end*/
}
