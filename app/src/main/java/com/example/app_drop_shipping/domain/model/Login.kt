package com.example.app_drop_shipping.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The login kept on the device; LoginDao.deleteAndInsert keeps only one row.
 */
@Entity
data class Login(
    @PrimaryKey
    val cod_login: String,
    val password: String,
    val autoLogin: Boolean
)
