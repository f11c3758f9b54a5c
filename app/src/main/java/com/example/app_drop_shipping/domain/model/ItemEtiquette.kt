package com.example.app_drop_shipping.domain.model

import androidx.room.Entity

/**
 * The quantity of one product packed under one etiquette; status is a StatusEtiquette value.
 */
@Entity(primaryKeys = ["etiquetteCode", "orderId", "productId"])
data class ItemEtiquette(
    val etiquetteCode: String,
    val orderId: String,
    val productId: String,
    val clientId: String,
    val packageQuantity: Int,
    val status: String
)
