/*
 * Shows the details of one order item in a dialog fragment: its storage location, description,
 * picked and missing quantities, prices, EAN, product code, observation, image and status. A blank
 * status description falls back to the pending description. Tapping remove runs removeProduct and
 * then closes, while confirm only closes. Every string is formatted from resources through
 * App.context rather than the fragment's own context.
 */
package com.example.app_drop_shipping.framework.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.DialogDetailItemOrderBinding
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.enums.StatusOrder
import com.example.app_drop_shipping.utils.ImageUtil
import com.example.app_drop_shipping.utils.fourEan
import com.example.app_drop_shipping.utils.toReal

class DialogDetailItemOrder(
    private val itemOrder: ItemOrder,
    private val removeProduct: () -> (Unit)
) : DialogFragment() {

    private val binding by lazy { DialogDetailItemOrderBinding.inflate(layoutInflater) }

    /**
     * The system rebuilds a shown dialog (rotation, process restore) through the no-argument
     * constructor, without the values and callbacks it was given, so a rebuilt one closes.
     */
    constructor() : this(ItemOrder("", "", "", "", "", "", "", "", "", "", "", "", 0.0, 0, 0, "", "", "", "", false), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            // Removal is only offered while the item is still open
            if (itemOrder.status != StatusOrder.CONCLUDED.code && itemOrder.status != StatusOrder.ITEM_CANCEL.code) {
                removeBtn.visibility = View.VISIBLE
            }

            streetOrderValue.text = itemOrder.street
            moduleOrderValue.text = itemOrder.module
            heightOrderValue.text = itemOrder.height
            positionOrderValue.text = itemOrder.position
            descriptionProduct.text = itemOrder.description

            // Hidden when nothing is missing, for example when quantityLack is zero.
            if (itemOrder.quantityLack > 0) {
                // quantityLack is passed once to pick the plural form and again, together with
                // unit, as format arguments.
                quantityLackValue.text = App.context.resources.getQuantityString(
                    R.plurals.quantity_lack_1_un,
                    itemOrder.quantityLack,
                    itemOrder.quantityLack,
                    itemOrder.unit
                )
            } else {
                quantityLackValue.visibility = View.GONE
            }

            // The picked quantity is the total minus what is missing; for example, 10 total with 3
            // lacking gives 7, shown against 10.
            val quantityPicking = itemOrder.quantityTotal - itemOrder.quantityLack

            quantityTotalValue.text =
                App.context.getString(
                    R.string.separate_value,
                    quantityPicking,
                    itemOrder.quantityTotal
                )

            // The unit price uses the raw Double's toString, unlike the total below, which goes
            // through toReal, so 5.5 shows as 5.5.
            priceValue.text = App.context.getString(
                R.string.price_label,
                itemOrder.price.toString()
            )
            eanValue.text = App.context.getString(R.string.ean, itemOrder.ean.fourEan())
            productIdValue.text =
                App.context.getString(R.string.cod_product_label, itemOrder.productId)

            // Blank observations are hidden, although the label text is still set.
            observationValue.visibility =
                if (itemOrder.observation.isBlank()) View.GONE else View.VISIBLE
            observationValue.text =
                App.context.getString(R.string.observation_label, itemOrder.observation)

            /** ImageUtil a Imagem **/
            try {
                // The progress bar is hidden through onAny; if loadImage throws, the catch below
                // shows a placeholder image and hides the bar instead.
                ImageUtil.loadImage(
                    imageProduct,
                    itemOrder.image,
                    onAny = {
                        progressbar.visibility = View.GONE
                    }
                )
            } catch (e: Exception) {
                imageProduct.setImageResource(R.drawable.ic_not_image)
                progressbar.visibility = View.GONE
            }

            /** Status ItemOrder **/
            statusValue.text =
                " ${itemOrder.status_description.ifBlank { StatusOrder.PENDENT.description }} - ${itemOrder.status}"

            // The total multiplies the unit price by the total quantity, not the picked quantity;
            // for example, 2.5 × 4 = 10.0 before toReal formatting.
            totalPriceValue.text = App.context.getString(
                R.string.total_price_label,
                (itemOrder.price * itemOrder.quantityTotal).toReal()
            )

            /** Clique Confirmar **/
            confirmBtn.setOnClickListener {
                dismiss()
            }

            removeBtn.setOnClickListener {
                removeProduct.invoke()
                dismiss()
            }
        }
    }

    /**
     * Set the desired theme
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
