package com.example.app_drop_shipping.data.remote.request

/**
 * clientId carries the client id and the shop id concatenated.
 */
data class RequestConfirmSeparation(
    val clientId: String,
    val productId: String,
    val quantity: Int,
    val etiquette: String
)
