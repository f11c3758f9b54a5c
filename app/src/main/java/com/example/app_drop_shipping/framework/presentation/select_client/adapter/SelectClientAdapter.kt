/*
 * Shows clients in a RecyclerView; each view holder receives the shared handler and reports taps
 * itself. The adapter keeps its own copy of the list.
 */
package com.example.app_drop_shipping.framework.presentation.select_client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.databinding.ItemSelectClientRvBinding
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.framework.handler.SelectClientHandler

class SelectClientAdapter(
    private val handler: SelectClientHandler
) : RecyclerView.Adapter<SelectClientViewHolder>() {

    private val list = mutableListOf<Client>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectClientViewHolder {
        val binding =
            ItemSelectClientRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectClientViewHolder(binding, handler)
    }

    override fun onBindViewHolder(holder: SelectClientViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Clears, refills and redraws all rows, so each emission fully replaces what is shown, an
     * empty list included.
     */
    fun addAll(clients: List<Client>) {
        list.clear()
        list.addAll(clients)
        notifyDataSetChanged()
    }
}
