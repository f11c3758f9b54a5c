/*
 * Names the item statuses as pairs of a one-letter code and a display text. All seven codes
 * differ, so a stored code identifies exactly one entry. Changing a code would leave saved rows
 * with a value that no entry matches.
 */
package com.example.app_drop_shipping.framework.enums

/**
 * Status of an ItemOrder: code is stored in ItemOrder.status, description in
 * ItemOrder.status_description.
 */
enum class StatusOrder(val code: String, val description: String) {
    PENDENT("P", "PENDENTE"),
    CONCLUDED("C", "CONCLUIDO"),
    ORDER_FOR_DISTRIBUTOR("D", "PEDIDO NO DISTRIBUIDOR"),
    MARKED_FOR_DISTRIBUTOR("M", "MARCADO PARA DISTRIBUIDOR"),
    ORDER_CLASSIFIED("S", "SEPARACAO"),
    PRODUCT_NOT_STOCK_DISTRIBUTOR("N", "SEM ESTOQUE NO DISTRIBUIDOR"),
    ITEM_CANCEL("X", "ITEM CANCELADO")
}
