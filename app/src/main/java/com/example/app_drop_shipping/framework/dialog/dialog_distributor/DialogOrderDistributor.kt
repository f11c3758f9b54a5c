/*
 * Shows a list of distributor orders in a rounded dialog. The list given to the constructor is
 * handed to the adapter once the view exists, and the close button dismisses the dialog. Both the
 * binding and the adapter are built lazily, on first use.
 */
package com.example.app_drop_shipping.framework.dialog.dialog_distributor

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.DialogOrderDistributorBinding
import com.example.app_drop_shipping.domain.model.DistributorOrder

class DialogOrderDistributor(
    private val distributorList: List<DistributorOrder>,
) : DialogFragment() {

    /**
     * Inflated once for this instance, on first use. onCreateView and onViewCreated therefore work
     * on the same root.
     */
    private val binding by lazy { DialogOrderDistributorBinding.inflate(layoutInflater) }
    private val adapter by lazy { OrderDistributorAdapter() }

    /**
     * The system rebuilds a shown dialog (rotation, process restore) through the no-argument
     * constructor, without the values and callbacks it was given, so a rebuilt one closes.
     */
    constructor() : this(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialogMedium

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the whole list at error level each time the view is built.
        Log.e("distributorList", distributorList.toString())
        with(binding.recyclerOrderDistributor) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DialogOrderDistributor.adapter
            // The list reaches the adapter only here, after the layout manager and adapter are
            // attached to the RecyclerView.
            this@DialogOrderDistributor.adapter.addAll(distributorList)
        }

        binding.closeBtn.setOnClickListener { dismiss() }
    }

}
