/*
 * Callback that takes a justification and a confirm flag and, once confirmed, asks the fragment's
 * view model to remove the item order from the distributor with that justification.
 */
package com.example.app_drop_shipping.framework.presentation.order

import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.utils.toast

internal class JustificationConfirmAction(
    private val fragment: OrderFragment,
    private val itemOrder: ItemOrder
) : (String, Boolean) -> Unit {
    /**
     * A false flag does nothing; on true the animation starts before the removal call, and the
     * ShowMessageAction passed along stops it.
     */
    override fun invoke(justification: String, confirm: Boolean) = when (confirm) {
        true -> {
            toast("Senha Correta, Justificativa: $justification")
            fragment.startProgressAnimation()
            fragment.viewModel.removeProductDistributor(
                itemOrder, justification, ShowMessageAction(fragment)
            )
        }
        else -> Unit
    }
}
