/*
 * Shows one separation label row: the tag id formatted through a string resource, the order id as
 * the status text, and an icon chosen from the status. bind only writes into the held binding and
 * keeps no state of its own.
 */
package com.example.app_drop_shipping.framework.presentation.beep_cod_separation.adapter

import androidx.recyclerview.widget.RecyclerView

import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.ItemSeparationLabelRvBinding
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.utils.StatusEtiquette

class CodSeparationViewHolder(private val binding: ItemSeparationLabelRvBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(etiquette: Etiquette) {

        binding.idBeepSeparation.setText(
            App.context.getString(R.string.etiquette_value, etiquette.tagId)
        )
        binding.textStatusSeparation.text = etiquette.orderId

        // Open gets the start icon and concluded the double check; cancelled and any status that
        // matches none of them both get the close icon.
        when (etiquette.status) {
            StatusEtiquette.EM_ABERTO.value ->
                binding.imageStatus.setImageResource(R.drawable.ic_baseline_start)
            StatusEtiquette.CONCLUIDO.value ->
                binding.imageStatus.setImageResource(R.drawable.ic_done_all)
            StatusEtiquette.CANCELADO.value ->
                binding.imageStatus.setImageResource(R.drawable.ic_baseline_close)
            else -> binding.imageStatus.setImageResource(R.drawable.ic_baseline_close)
        }
    }
}
