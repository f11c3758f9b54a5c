/*
 * Asks the distributor for a quantity of one product of an order.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestAskDistributorItems(
    val clientId: String,
    val shopId: String,
    val orderId: String,
    val productId: String,
    val quantity: Int
)
