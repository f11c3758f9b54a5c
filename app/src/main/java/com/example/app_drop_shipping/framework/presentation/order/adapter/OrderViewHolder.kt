/*
 * Binds one ItemOrder to a row of the order list. It fills the description, collected/total
 * quantity, price and status text, loads the product image, and colours the card and status text
 * by status code. A long click passes the item and its adapter position to the ItemOrderHandler. A
 * single click only shows a toast.
 */
package com.example.app_drop_shipping.framework.presentation.order.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.ItemOrderRvBinding
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.enums.StatusOrder
import com.example.app_drop_shipping.framework.handler.ItemOrderHandler
import com.example.app_drop_shipping.utils.ImageUtil
import com.example.app_drop_shipping.utils.toCollectedAndTotal
import com.example.app_drop_shipping.utils.toast

class OrderViewHolder(
    private val binding: ItemOrderRvBinding,
    private val handler: ItemOrderHandler
): RecyclerView.ViewHolder(binding.root){

    fun bind(item: ItemOrder){

        with(binding){
            /**
             * Preenche os campos do item na Tela de Pedidos!
             */
            // Atualizo os campos da tela!
            descriptionProduct.text = item.description
            // The quantity text combines the item's collected-and-total string with its unit in
            // the quantity_collected_and_total format.
            quantityValue.text =
                App.context.getString(R.string.quantity_collected_and_total, item.toCollectedAndTotal(), item.unit)
            priceValue.text =
                App.context.getString(R.string.price_label, item.price.toString())
            // A blank status description falls back to the description of the pending status.
            statusValue.text =
                if (item.status_description.isBlank()) StatusOrder.PENDENT.description
                else item.status_description
            // If loadImage throws, the not-image drawable is shown and the progress bar hidden
            // here. Otherwise the progress bar is hidden by the onAny callback passed to it.
            try {
                ImageUtil.loadImage(imageProduct, item.image, onAny = {
                    progressbar.visibility = View.GONE
                })
            }catch (e: Exception){
                imageProduct.setImageResource(R.drawable.ic_not_image)
                progressbar.visibility = View.GONE
            }

            /**
             * Seto o fundo e a cor do texto para volta ao original, evitando que
             * seja colocado novamente!
             */
            cardItemOrder.setBackgroundResource(R.color.white)
            statusValue.setTextColor(ContextCompat.getColor(App.context, R.color.black))

            // Código para preencher do item no layout e colocar a cor Verde
            // para Status Pendentes e Vermelho para Status de Itens Cancelados!
            when(item.status){
                // Each branch changes only what differs from the white card and black text set
                // just above. CONCLUDED and the two distributor statuses recolour only the card.
                // PENDENT, ORDER_CLASSIFIED and the red statuses recolour only the text.
                StatusOrder.CONCLUDED.code -> {
                    cardItemOrder.setBackgroundResource(R.color.colorConcluded)
                }
                StatusOrder.PENDENT.code -> {
                    cardItemOrder.setBackgroundResource(R.color.white)
                    statusValue.setTextColor(ContextCompat.getColor(App.context, R.color.green))
                }
                StatusOrder.ORDER_FOR_DISTRIBUTOR.code -> {
                    cardItemOrder.setBackgroundResource(R.color.yellow_light)
                }
                StatusOrder.MARKED_FOR_DISTRIBUTOR.code -> {
                    cardItemOrder.setBackgroundResource(R.color.grey)
                }
                StatusOrder.ORDER_CLASSIFIED.code -> {
                    statusValue.setTextColor(ContextCompat.getColor(App.context, R.color.green))
                }
                StatusOrder.PRODUCT_NOT_STOCK_DISTRIBUTOR.code,
                StatusOrder.ITEM_CANCEL.code  ->{
                    statusValue.setTextColor(ContextCompat.getColor(App.context, R.color.red))
                }
                else -> {
                    // Any status code not listed keeps the white card and black text from the
                    // reset.
                    cardItemOrder.setBackgroundResource(R.color.white)
                }
            }

            // Se segurar o item na lista!
            itemView.setOnLongClickListener {
                // adapterPosition is read when the long click happens, not at bind time. The
                // handler's Boolean result tells the view whether the long click was consumed.
                handler.onLongClickItem(item, adapterPosition)
            }

            // Se clicar uma vez no item, avisa para segurar!
            itemView.setOnClickListener {
                toast("Click e Segure para ver os Detalhes do Produto!")
            }

        }
    }
}
