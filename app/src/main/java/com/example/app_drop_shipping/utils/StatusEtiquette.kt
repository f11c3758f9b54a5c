/*
 * Each constant carries its status text as stored, such as "EM ABERTO".
 */
package com.example.app_drop_shipping.utils

/**
 * Status of an Etiquette and its ItemEtiquette rows.
 */
enum class StatusEtiquette(val value: String) {
    EM_ABERTO("EM ABERTO"),
    CONCLUIDO("CONCLUIDO"),
    CANCELADO("CANCELADO")
}
