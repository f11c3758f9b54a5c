/*
 * Binds one Client into a recycler row by filling its name, code, corporate name and formatted
 * CNPJ, routing row taps to the shared SelectClientHandler, and tinting the card when the client
 * is marked selected.
 */
package com.example.app_drop_shipping.framework.presentation.select_client.adapter

import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.ItemSelectClientRvBinding
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.framework.handler.SelectClientHandler
import com.example.app_drop_shipping.utils.formatCnpj

class SelectClientViewHolder(
    private val binding: ItemSelectClientRvBinding,
    private val handler: SelectClientHandler
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Client) = binding.run {
        clientNameFantasy.text = item.nameFantasy
        address.text = App.context.getString(R.string.code_client, item.clientId + item.shopId)
        clientCorporateName.text = item.name
        clientCpfCnpj.text = item.cnpj.formatCnpj()

        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now.
        itemView.setOnClickListener { handler.onItemClickClient(item) }

        // Both branches set a background, so a recycled row never keeps the previous item's green
        // highlight.
        if (item.isSelected)
            cardViewClient.setBackgroundResource(R.color.green_light)
        else
            cardViewClient.setBackgroundResource(R.color.white)
    }
}
