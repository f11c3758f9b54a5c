/*
 * Backs the close-box button as a no-argument function that the collect-product fragment invokes.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

/**
 * Closes the current box through the current item's order. The fragment offers this without
 * checking for an item, so a missing item is reported here. The state observer stops the progress.
 */
internal class CloseTagAction(
    private val fragment: CollectProductFragment
) : () -> Unit {
    override fun invoke() {
        val itemOrder = fragment.viewModel.itemOrder
        if (itemOrder != null) {
            // Progress is shown before the view-model call, so it covers the whole close whether
            // it succeeds or not.
            fragment.startProgressAnimation()
            fragment.viewModel.closerEtiquette(itemOrder)
        } else fragment.showDialogEdit("Erro, não há item!")
    }
}
