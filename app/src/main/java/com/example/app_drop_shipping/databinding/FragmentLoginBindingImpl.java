/*
 * Copies a LoginViewModel into the login screen. The autoLogin LiveData fills the remember-me
 * checkbox and the login and password fields, and the model's version string fills a text view.
 * Bit 0x1 marks an autoLogin value change, bit 0x2 a new view model, and bit 0x4 a full rebind.
 * executeBindings takes and clears these bits under the object's lock and refreshes only what they
 * cover.
 */
package com.example.app_drop_shipping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.app_drop_shipping.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives views with no bound value fixed slots 5 to 10. Slots 0 to 4 hold the root layout
        // and the views that receive values.
        sViewsWithIds.put(R.id.card_view_group, 5);
        sViewsWithIds.put(R.id.title_separation, 6);
        sViewsWithIds.put(R.id.login_input_layout, 7);
        sViewsWithIds.put(R.id.password_input_layout, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.version_login, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView4;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData fields, matching local field id 0 for autoLogin.
        // The casts must stay in the superclass's parameter order.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.loginCheckbox.setTag(null);
        this.loginEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks, 0x7 and 0x6, so the first pass fills the checkbox,
                // both fields and the version text.
                mDirtyFlags = 0x4L;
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
        // Only variable id 2 is accepted. Other ids return false, and a wrong object type for id 2
        // throws ClassCastException.
        if (2 == variableId) {
            setViewModelL((com.example.app_drop_shipping.framework.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelL(@Nullable com.example.app_drop_shipping.framework.presentation.login.LoginViewModel ViewModelL) {
        this.mViewModelL = ViewModelL;
        synchronized(this) {
            // Bit 0x2 matches both write masks, so a new model refreshes the auto-login fields and
            // also re-reads the version.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLAutoLogin((androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Login>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLAutoLogin(androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Login> ViewModelLAutoLogin, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks bit 0x1. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.example.app_drop_shipping.domain.model.Login> viewModelLAutoLogin = null;
        com.example.app_drop_shipping.framework.presentation.login.LoginViewModel viewModelL = mViewModelL;
        com.example.app_drop_shipping.domain.model.Login viewModelLAutoLoginGetValue1 = null;
        java.lang.String viewModelLGetVersion = null;

        // Any of the three bits re-reads autoLogin and moves the slot 0 observer to the current
        // LiveData, or drops it when there is no model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModelL != null) {
                    // read viewModelL.autoLogin
                    viewModelLAutoLogin = viewModelL.getAutoLogin();
                }
                updateLiveDataRegistration(0, viewModelLAutoLogin);


                if (viewModelLAutoLogin != null) {
                    // read viewModelL.autoLogin.getValue()
                    viewModelLAutoLoginGetValue1 = viewModelLAutoLogin.getValue();
                }
                // The version is a plain getter and nothing observes it. It is re-read only on a
                // new model or a full rebind, so a changed version appears only after
                // setViewModelL or invalidateAll.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelL != null) {
                            // read viewModelL.getVersion()
                            viewModelLGetVersion = viewModelL.getVersion();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same Login value, possibly null, goes to all three adapters, so the checkbox and
            // both fields always reflect the same autoLogin state.
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.setAutoCompleteCheckBox(this.loginCheckbox, viewModelLAutoLoginGetValue1);
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.setAutoCompleteLogin(this.loginEdit, viewModelLAutoLoginGetValue1);
            com.example.app_drop_shipping.framework.presentation.BindingAdapter.setAutoCompletePassword(this.passwordEdit, viewModelLAutoLoginGetValue1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLGetVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelL.autoLogin
        flag 1 (0x2L): viewModelL
        flag 2 (0x4L): null
    flag mapping end*/
}
