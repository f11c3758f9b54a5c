/*
 * Carries the filial plus the client and shop ids to list orders for.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestListOrder(
    val filial: String,
    val clientId: String,
    val shopId: String
)
