package com.example.app_drop_shipping.framework.presentation.order

/**
 * Progress started here is stopped by the fragment's state observer.
 */
internal fun confirmOrderDistributorAction(fragment: OrderFragment): () -> Unit = {
    fragment.startProgressAnimation()
    fragment.viewModel.generateDistributorOrder()
}
