/*
 * Handles the addItemsOrder binding attribute by passing order lists to the RecyclerView's
 * OrderAdapter through addAll.
 */
package com.example.app_drop_shipping.framework.presentation.order.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.domain.model.ItemOrder
import kotlin.jvm.JvmStatic

object BindingAdapterOrder {

    @JvmStatic
    @BindingAdapter("addItemsOrder")
    fun bindAddItemsOrder(
        view: RecyclerView, list: List<ItemOrder>?
    ) {
        list?.run {
            // A null or empty list leaves the adapter untouched, so its current rows remain.
            if (isNotEmpty()) {
                (view.adapter as OrderAdapter).addAll(this)
            }
        }
    }
}
