/*
 * Carries the client, shop, date, product and justification for removing a distributor product.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestRemoveProductDistributor(
    val clientId: String,
    val shopId: String,
    val date: String,
    val productId: String,
    val justification: String
)
