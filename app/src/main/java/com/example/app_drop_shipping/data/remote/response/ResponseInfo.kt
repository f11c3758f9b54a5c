/*
 * Generic reply made of a success flag and an info message.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseInfo(
    val status: Boolean,
    val info: String
)
