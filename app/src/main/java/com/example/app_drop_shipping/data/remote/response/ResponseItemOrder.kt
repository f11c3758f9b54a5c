package com.example.app_drop_shipping.data.remote.response

/**
 * The address fields may be missing; Convert stores "00" for them.
 */
data class ResponseItemOrder(
    val productId: String,
    val street: String?,
    val module: String?,
    val height: String?,
    val position: String?,
    val description: String,
    val ean: String,
    val cod_bar_cashier: String,
    val unit: String,
    val price: Double,
    val quantityLack: Int,
    val quantityTotal: Int,
    val status: String,
    val status_description: String,
    val observation: String,
    val image: String
)
