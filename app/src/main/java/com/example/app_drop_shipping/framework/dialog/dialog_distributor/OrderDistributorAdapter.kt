/*
 * Shows distributor orders in a RecyclerView, one row per DistributorOrder with its filial, order
 * id and status. The adapter owns a private copy of the rows: addAll swaps in the new content, and
 * onBindViewHolder reads that copy by position.
 */
package com.example.app_drop_shipping.framework.dialog.dialog_distributor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.databinding.ItemOrderDistributorRvBinding
import com.example.app_drop_shipping.domain.model.DistributorOrder

class OrderDistributorAdapter : RecyclerView.Adapter<OrderDistributorAdapter.OrderDistributorViewHolder>() {

    /**
     * The caller's list is copied in by addAll, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val list = mutableListOf<DistributorOrder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDistributorViewHolder {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout_ attributes are applied.
        val binding = ItemOrderDistributorRvBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderDistributorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderDistributorViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the whole list, so the dialog always shows exactly the orders passed last.
     */
    fun addAll(distributorList: List<DistributorOrder>) {
        list.clear()
        list.addAll(distributorList)
        // Every row is redrawn, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    class OrderDistributorViewHolder(
        private val binding: ItemOrderDistributorRvBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The status column shows the raw stored string, not a description.
         */
        fun bind(item: DistributorOrder) = binding.run {
            filial.text = item.filial
            codeDistributor.text = item.orderDistributorId
            descriptionStatus.text = item.status
        }
    }
}
