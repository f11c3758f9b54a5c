/*
 * Models what the login screen is told: success with a message and the logged-in Login, an error
 * message, or the handled marker.
 */
package com.example.app_drop_shipping.framework.presentation.login

import com.example.app_drop_shipping.domain.model.Login

/**
 * Clean replaces a handled Success, so a new observer does not receive it again. Not sealed: the
 * login screen matches only Success and Error.
 */
abstract class StateLogin {
    data class Success(val info: String, val login: Login) : StateLogin()
    data class Error(val info: String) : StateLogin()
    object Clean : StateLogin()
}
