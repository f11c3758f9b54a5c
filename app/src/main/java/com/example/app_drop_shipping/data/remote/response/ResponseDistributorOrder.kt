/*
 * One distributor order's filial, id and status, as sent with an estimate.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseDistributorOrder(
    val filial: String,
    val orderDistributorId: String,
    val status: String
)
