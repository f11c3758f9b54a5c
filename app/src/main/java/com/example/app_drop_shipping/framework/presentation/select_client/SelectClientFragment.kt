/*
 * Lists the clients the logged-in user may work for. On a tap it asks the view model to select
 * that client, then opens HomeActivity or shows an error. The fragment is its adapter's
 * SelectClientHandler, so row taps come back to onItemClickClient. The clients arrive through the
 * repository's LiveData and refill the adapter on every change.
 */
package com.example.app_drop_shipping.framework.presentation.select_client

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app_drop_shipping.databinding.FragmentSelectClientBinding
import com.example.app_drop_shipping.domain.model.Client
import com.example.app_drop_shipping.framework.handler.SelectClientHandler
import com.example.app_drop_shipping.framework.presentation.BaseFragment
import com.example.app_drop_shipping.framework.presentation.select_client.adapter.SelectClientAdapter
import com.example.app_drop_shipping.ui.HomeActivity
import org.koin.android.ext.android.inject

class SelectClientFragment : BaseFragment(true), SelectClientHandler {

    /**
     * The binding is created once per fragment instance, so onCreateView returns the same root
     * each time it is called.
     */
    private val binding by lazy { FragmentSelectClientBinding.inflate(layoutInflater) }

    private val viewModel: SelectClientViewModel by inject()

    private val adapter by lazy { SelectClientAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerSelectClient.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerSelectClient.adapter = adapter

        // Observed with the view's lifecycle, so updates stop when the view is destroyed and the
        // latest list is delivered again when a new view starts observing.
        viewModel.clients.observe(viewLifecycleOwner) { clients ->
            adapter.addAll(clients)
        }
    }

    override fun onItemClickClient(client: Client) {
        startProgressAnimation()
        // The stored client list is updated with the selection, so the rows repaint by themselves.
        viewModel.select(client) { isSelected ->
            stopProgressAnimation()
            if (isSelected)
                startActivity(Intent(requireContext(), HomeActivity::class.java))
            else showDialog("Erro, Cliente não Selecionado!")
        }
    }
}
