/*
 * Builds the navigation action from login to client selection; the private constructor leaves the
 * argument-free companion factory as the only way in.
 */
package com.example.app_drop_shipping.framework.presentation.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.app_drop_shipping.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToSelectClientFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_selectClientFragment)
  }
}
