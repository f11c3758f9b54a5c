/*
 * Lists order items in a RecyclerView, giving every view holder the same handler for its row
 * actions. The adapter keeps its own copy of the items, which only addAll replaces.
 */
package com.example.app_drop_shipping.framework.presentation.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.databinding.ItemOrderRvBinding
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.handler.ItemOrderHandler

class OrderAdapter(
    private val handler: ItemOrderHandler
) : RecyclerView.Adapter<OrderViewHolder>() {

    private val list = mutableListOf<ItemOrder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemOrderRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding, handler)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the whole list, so a filtered list never keeps rows of the previous one.
     */
    fun addAll(items: List<ItemOrder>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the item at an adapter position for callers that hold only a position; a position
     * out of range throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): ItemOrder = list[position]
}
