/*
 * Carries the client and shop ids for a distributor order to generate.
 */
package com.example.app_drop_shipping.data.remote.request

data class RequestGenerateDistributorOrder(
    val clientId: String,
    val shopId: String
)
