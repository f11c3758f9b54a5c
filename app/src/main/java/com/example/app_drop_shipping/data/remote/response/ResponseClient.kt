/*
 * One client returned at login, with its id, names and cnpj.
 */
package com.example.app_drop_shipping.data.remote.response

data class ResponseClient(
    val clientId: String,
    val name: String,
    val nameFantasy: String,
    val cnpj: String
)
