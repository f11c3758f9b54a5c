package com.example.app_drop_shipping.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * date is "yyyyMMdd".
 */
@Entity
data class OrderEstimate(
    @PrimaryKey
    val orderId: String,
    val filial: String,
    val clientId: String,
    val shopId: String,
    val name: String,
    val date: String
)
