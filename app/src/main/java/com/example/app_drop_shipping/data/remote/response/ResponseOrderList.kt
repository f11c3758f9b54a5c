/*
 * Order list reply: a status flag, a message and the estimates returned.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseOrderList(
    val status: Boolean,
    val info: String,
    val estimateList: List<ResponseEstimateOrder>
)
