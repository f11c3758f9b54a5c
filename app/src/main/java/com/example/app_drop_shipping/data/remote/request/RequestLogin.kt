/*
 * Holds the login name and password sent to authenticate.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestLogin(
    val login: String,
    val password: String
)
