package com.example.app_drop_shipping.framework.presentation.order

import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.dialog.PassRemoveProductDialog

/**
 * Removing from the detail dialog first asks for the password and justification.
 */
internal fun createDetailItemAction(itemOrder: ItemOrder, fragment: OrderFragment): () -> Unit = {
    PassRemoveProductDialog(itemOrder.ean, JustificationConfirmAction(fragment, itemOrder))
        .show(fragment.childFragmentManager, "passRemoveDialog")
}
