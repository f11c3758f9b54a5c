/*
 * Asks the view model to mark the current item for the distributor, showing the progress dialog
 * first; the fragment invokes it as a no-argument callback.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

/**
 * The fragment offers this only while an item is current. The state observer stops the progress.
 */
internal class RequestDistributorAction(
    private val fragment: CollectProductFragment
) : () -> Unit {
    override fun invoke() {
        fragment.startProgressAnimation()
        fragment.viewModel.requestForDistributed(fragment.viewModel.itemOrder!!)
    }
}
