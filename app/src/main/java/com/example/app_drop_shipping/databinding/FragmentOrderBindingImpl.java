/*
 * Binds an order screen layout to an OrderViewModel. The constructor maps the inflated view tree
 * into an array of views, passes them to the superclass fields and schedules a first bind. Setting
 * the view model, or a change in either of two observed LiveData values, sets bits in a shared
 * dirty mask under a lock and asks for a rebind. executeBindings then takes and clears that mask
 * and re-reads only the LiveData whose bits are set. It writes the client's fantasy name into one
 * text view and passes the item list to the recycler through BindingAdapterOrder.
 */
package com.example.app_drop_shipping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.app_drop_shipping.R;

public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array built by mapBindings: for example
        // R.id.spinner_status lands in slot 7, which the constructor casts to an
        // AppCompatAutoCompleteTextView. Slots 0 to 2 (the root, nameValue and the recycler) are
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_order, 3);
        sViewsWithIds.put(R.id.cod_order_value, 4);
        sViewsWithIds.put(R.id.see_order_distributor_btn, 5);
        sViewsWithIds.put(R.id.spinner_status_layout, 6);
        sViewsWithIds.put(R.id.spinner_status, 7);
        sViewsWithIds.put(R.id.total_label, 8);
        sViewsWithIds.put(R.id.total_all_label, 9);
        sViewsWithIds.put(R.id.empty_item_label, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, one slot for each index from 0 up to the highest index 10 used
        // in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots, matching cases 0 and 1 in onFieldChange. The casts
        // must follow the superclass constructor's parameter order, and each index must agree with
        // the table: bindings[4] is cod_order_value, bindings[10] is empty_item_label.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameValue.setTag(null);
        this.recyclerItemsOrder.setTag(null);
        setRootTag(root);
        // Runs a full first bind. With no view model set yet, both LiveData registrations are
        // cleared and the name text and item list are bound as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 means the item list changed, 0x2 the client changed, 0x4 the
                // view model was replaced and 0x8 everything. Assigning 0x8 alone is enough,
                // because 0x8 falls inside both masks in executeBindings (0x8 & 0xd and 0x8 & 0xe
                // are both nonzero).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave this binding unchanged and return false. A known id with an object of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the generated id of the viewModels variable
        if (3 == variableId) {
            setViewModels((com.example.app_drop_shipping.framework.presentation.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModels(@Nullable com.example.app_drop_shipping.framework.presentation.order.OrderViewModel ViewModels) {
        // Bit 0x4 lies in both the 0xd and 0xe masks, so replacing the view model re-reads and
        // rebinds both the item list and the client.
        this.mViewModels = ViewModels;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the item list, 1 is the client. Any other slot returns false, and then no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelsItemOrderLiveData((androidx.lifecycle.LiveData<java.util.List<com.example.app_drop_shipping.domain.model.ItemOrder>>) object, fieldId);
            case 1 :
                return onChangeViewModelsClient((androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelsItemOrderLiveData(androidx.lifecycle.LiveData<java.util.List<com.example.app_drop_shipping.domain.model.ItemOrder>> ViewModelsItemOrderLiveData, int fieldId) {
        // 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the 0xd mask, so only the item list is re-read and the
                    // recycler rebound. Returning true tells the base class to rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelsClient(androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client> ViewModelsClient, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0xe mask, so only the client name path runs and the
                    // recycler is left as it is.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Bits set by a change that arrives during
        // this pass stay for the next rebind and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.app_drop_shipping.framework.presentation.order.OrderViewModel viewModels = mViewModels;
        androidx.lifecycle.LiveData<java.util.List<com.example.app_drop_shipping.domain.model.ItemOrder>> viewModelsItemOrderLiveData = null;
        java.util.List<com.example.app_drop_shipping.domain.model.ItemOrder> viewModelsItemOrderLiveDataGetValue = null;
        androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Client> viewModelsClient = null;
        com.example.app_drop_shipping.domain.model.Client viewModelsClientGetValue1 = null;
        java.lang.String viewModelsClientGetValueNameFantasy = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // After a client-only change (mask 0x2), 0x2 & 0xd is 0. This block and the recycler
            // update below are then skipped, and the item list locals stay null without being
            // used.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModels != null) {
                    // read viewModels.itemOrderLiveData
                    viewModelsItemOrderLiveData = viewModels.getItemOrderLiveData();
                }
                // Called even when the LiveData is null, so a missing list clears slot 0's
                // observer. A new LiveData replaces the old one in that slot.
                updateLiveDataRegistration(0, viewModelsItemOrderLiveData);

                if (viewModelsItemOrderLiveData != null) {
                    // read viewModels.itemOrderLiveData.getValue()
                    viewModelsItemOrderLiveDataGetValue = viewModelsItemOrderLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModels != null) {
                    // read viewModels.client
                    viewModelsClient = viewModels.getClient();
                }
                // Same registration step for slot 1. It re-observes the client LiveData returned
                // by the current view model.
                updateLiveDataRegistration(1, viewModelsClient);

                if (viewModelsClient != null) {
                    // read viewModels.client.getValue()
                    viewModelsClientGetValue1 = viewModelsClient.getValue();
                }

                // A null view model, LiveData or client at any step leaves the name null, and the
                // text view is then set to null.
                if (viewModelsClientGetValue1 != null) {
                    // read viewModels.client.getValue().getNameFantasy()
                    viewModelsClientGetValueNameFantasy = viewModelsClientGetValue1.getNameFantasy();
                }
            }
        }
        // Uses the same 0xe test as the read block, so the text is written only when the name was
        // just computed above.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, viewModelsClientGetValueNameFantasy);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // May pass a null list when the view model, its LiveData or the LiveData's value is
            // null. The adapter method must accept that.
            com.example.app_drop_shipping.framework.presentation.order.adapter.BindingAdapterOrder.bindAddItemsOrder(this.recyclerItemsOrder, viewModelsItemOrderLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
