package com.example.app_drop_shipping.domain.model

import androidx.room.Entity
import java.io.Serializable

/**
 * One product of an order. Serializable, because it is passed to the collect screen in a Bundle.
 */
@Entity(primaryKeys = ["orderId", "productId"])
data class ItemOrder(
    val productId: String,
    val orderId: String,
    val clientId: String,
    val shopId: String,
    val street: String,
    val module: String,
    val height: String,
    val position: String,
    val description: String,
    val ean: String,
    val cod_bar_cashier: String,
    val unit: String,
    val price: Double,
    var quantityLack: Int,
    val quantityTotal: Int,
    var status: String,
    var status_description: String,
    val observation: String,
    val image: String,
    var jump: Boolean
) : Serializable
