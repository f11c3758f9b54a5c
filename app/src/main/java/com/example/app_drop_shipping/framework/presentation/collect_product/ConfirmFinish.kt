/*
 * Navigates from the collect-product screen to the finalize-separation screen when invoked as a
 * no-argument callback.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

import androidx.navigation.fragment.findNavController
import com.example.app_drop_shipping.R

/**
 * Runs when the finished order is confirmed: opens the finalize screen.
 */
internal class ConfirmFinish(
    private val fragment: CollectProductFragment
) : () -> Unit {
    override fun invoke() {
        // Needs the fragment to be attached to its navigation host at the moment it is invoked.
        fragment.findNavController()
            .navigate(R.id.action_collectProductFragment_to_finalizeSeparationFragment)
    }
}
