/*
 * Gives the login screen typed references to its views and holds the LoginViewModel its layout
 * binds to. inflate builds the layout and hands it to FragmentLoginBindingImpl, which locates the
 * views and passes them to the protected constructor. The constructor only copies them into final
 * fields. getViewModelL reads mViewModelL, which this class never writes; setting it is left to
 * the Impl.
 */
package com.example.app_drop_shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.app_drop_shipping.R;
import com.example.app_drop_shipping.framework.presentation.login.LoginViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding for fragment_login. The views are handed in by FragmentLoginBindingImpl in the
 * order of its constructor's super call.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewGroup;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final MaterialCheckBox loginCheckbox;

  @NonNull
  public final TextInputEditText loginEdit;

  @NonNull
  public final TextInputLayout loginInputLayout;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialTextView titleSeparation;

  @NonNull
  public final LinearLayout versionLogin;

  @Bindable
  protected LoginViewModel mViewModelL;

  /**
   * Views are matched by position. loginEdit and passwordEdit share one type, as do
   * loginInputLayout and passwordInputLayout, so swapping either pair in the Impl's super call
   * would still compile and wire the wrong field.
   */
  protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewGroup, AppCompatButton loginButton,
      MaterialCheckBox loginCheckbox, TextInputEditText loginEdit,
      TextInputLayout loginInputLayout, TextInputEditText passwordEdit,
      TextInputLayout passwordInputLayout, MaterialTextView titleSeparation,
      LinearLayout versionLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewGroup = cardViewGroup;
    this.loginButton = loginButton;
    this.loginCheckbox = loginCheckbox;
    this.loginEdit = loginEdit;
    this.loginInputLayout = loginInputLayout;
    this.passwordEdit = passwordEdit;
    this.passwordInputLayout = passwordInputLayout;
    this.titleSeparation = titleSeparation;
    this.versionLogin = versionLogin;
  }

  /**
   * A null model is accepted; the Impl decides how it is stored and rebound.
   */
  public abstract void setViewModelL(@Nullable LoginViewModel viewModelL);

  @Nullable
  public LoginViewModel getViewModelL() {
    return mViewModelL;
  }

  /**
   * A null DataBindingComponent is passed to the Impl. With no parent, the root tag's layout_
   * attributes produce no LayoutParams here.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return new FragmentLoginBindingImpl(null, inflater.inflate(R.layout.fragment_login, null, false));
  }
}
