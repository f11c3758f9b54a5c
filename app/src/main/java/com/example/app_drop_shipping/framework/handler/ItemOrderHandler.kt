/*
 * Callback for a long press on an item row. The Boolean reports whether the press was consumed.
 */
package com.example.app_drop_shipping.framework.handler

import com.example.app_drop_shipping.domain.model.ItemOrder

interface ItemOrderHandler {
    fun onLongClickItem(itemOrder: ItemOrder, position: Int): Boolean
}
