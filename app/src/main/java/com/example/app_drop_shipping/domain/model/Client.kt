package com.example.app_drop_shipping.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names and their order are the ones ClientDao_Impl reads and writes.
 */
@Entity
data class Client(
    @PrimaryKey
    val clientId: String,
    val name: String,
    val nameFantasy: String,
    val cnpj: String,
    val shopId: String,
    val vendorId: String,
    var isSelected: Boolean
)
