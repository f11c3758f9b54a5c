/*
 * Callback taking a message and a flag that ends the fragment's progress animation, then shows the
 * message in the fragment's dialog.
 */
package com.example.app_drop_shipping.framework.presentation.order

internal class ShowMessageAction(
    private val fragment: OrderFragment
) : (String, Boolean) -> Unit {
    override fun invoke(message: String, isAttention: Boolean) {
        fragment.stopProgressAnimation()
        fragment.showDialog(message)
    }
}
