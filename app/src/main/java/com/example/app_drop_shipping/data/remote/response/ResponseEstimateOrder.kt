/*
 * One estimate order with its filial, client, shop, name and date, its item lines and the
 * distributor orders raised for it.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseEstimateOrder(
    val orderId: String,
    val filial: String,
    val clientId: String,
    val shopId: String,
    val name: String,
    val date: String,
    val itemsListOrder: List<ResponseItemOrder>,
    val responseDistributorOrder: List<ResponseDistributorOrder>
)
