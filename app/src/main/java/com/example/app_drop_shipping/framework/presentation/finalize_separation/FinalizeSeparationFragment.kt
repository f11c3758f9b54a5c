/*
 * Screen that shows the order summary bound from FinalizeSeparationViewModel and lets the user
 * finalize the order. The button asks for confirmation before calling getFinalizeOrder. Each state
 * the view model then emits stops the progress animation and shows either the success info in an
 * edit dialog or the error message.
 */
package com.example.app_drop_shipping.framework.presentation.finalize_separation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.app_drop_shipping.databinding.FragmentFinalizeSeparationBinding
import com.example.app_drop_shipping.framework.presentation.BaseFragment
import com.example.app_drop_shipping.framework.presentation.State
import org.koin.android.ext.android.inject

class FinalizeSeparationFragment : BaseFragment() {
    private val viewModel: FinalizeSeparationViewModel by inject()
    private val binding by lazy { FragmentFinalizeSeparationBinding.inflate(layoutInflater) }

    init {
        // Runs at construction, so scanning is off before any lifecycle callback of this screen.
        scannerEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The layout's LiveData bindings need the view lifecycle owner so that they refresh
            // while the view exists and stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModels = viewModel

            btnFinalizarCaixa.setOnClickListener {
                showDialogConfirm("Deseja Finalizar o Orçamento?") {
                    viewModel.getFinalizeOrder()
                }
            }
        }

        // Progress is stopped for every state, success or error, before the dialog appears.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            stopProgressAnimation()

            when(state) {
                is State.Success -> {
                    showDialogEdit(state.info, true)
                }
                is State.Error -> showDialog(state.message)
            }
        }
    }
}
