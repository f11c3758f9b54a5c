/*
 * Shows etiquettes in a RecyclerView and hands a tapped row's etiquette to the callback given at
 * construction. The adapter owns its list, which only addAll replaces, and that call redraws every
 * row.
 */
package com.example.app_drop_shipping.framework.presentation.beep_cod_separation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.databinding.ItemSeparationLabelRvBinding
import com.example.app_drop_shipping.domain.model.Etiquette

class CodSeparationAdapter(
    private val onClickEtiquette: (Etiquette) -> Unit
) : RecyclerView.Adapter<CodSeparationViewHolder>() {

    private val list = mutableListOf<Etiquette>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CodSeparationViewHolder {
        val binding = ItemSeparationLabelRvBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CodSeparationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CodSeparationViewHolder, position: Int) {
        val etiquette = list[position]
        holder.bind(etiquette)
        // The listener is set again on each bind with this position's etiquette, so a recycled
        // view never reports the item it showed before.
        holder.itemView.setOnClickListener { onClickEtiquette(etiquette) }
    }

    override fun getItemCount(): Int = list.size

    fun addAll(etiquettes: List<Etiquette>) {
        list.clear()
        list.addAll(etiquettes)
        notifyDataSetChanged()
    }
}
