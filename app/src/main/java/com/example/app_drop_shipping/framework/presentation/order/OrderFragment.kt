/*
 * Order screen that lists an order's items and shows its code, name and total, all fed by
 * OrderViewModel LiveData observed in onViewCreated against the view lifecycle. A status dropdown
 * filters the list through the view model, and each filtered result refills the adapter. Swiping a
 * row left opens the collect-product screen for that item, a long click opens its detail dialog,
 * and a popup menu either lists distributor orders or asks to place one. View-model calls are
 * bracketed by startProgressAnimation and stopProgressAnimation, with the stop coming from the
 * state observer or from the call's own callback.
 */
package com.example.app_drop_shipping.framework.presentation.order

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.FragmentOrderBinding
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.dialog.DialogDetailItemOrder
import com.example.app_drop_shipping.framework.dialog.dialog_distributor.DialogOrderDistributor
import com.example.app_drop_shipping.framework.enums.StatusOrder
import com.example.app_drop_shipping.framework.handler.ItemOrderHandler
import com.example.app_drop_shipping.framework.presentation.BaseFragment
import com.example.app_drop_shipping.framework.presentation.collect_product.StateCollectProduct
import com.example.app_drop_shipping.framework.presentation.order.adapter.OrderAdapter
import com.example.app_drop_shipping.framework.presentation.order.adapter.SpinnerAdapterFilterOrder
import com.example.app_drop_shipping.utils.toReal
import com.example.app_drop_shipping.utils.toRegexSpinner
import org.koin.android.ext.android.inject

class OrderFragment : BaseFragment(), ItemOrderHandler {

    /**
     * Inflated on first access, which happens in onCreateView; every later use gets the same
     * binding instance.
     */
    private val binding by lazy {
        FragmentOrderBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through Koin on first access; internal so the action classes in this package can
     * call it through the fragment.
     */
    internal val viewModel: OrderViewModel by inject()

    /**
     * The fragment is passed in as the ItemOrderHandler, and it implements onLongClickItem below.
     */
    private val adapter by lazy {
        OrderAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner is set so binding expressions can follow LiveData on the view model
        // assigned next.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerItemsOrder.adapter = adapter
        binding.viewModels = viewModel
        stopProgressAnimation()
        spinnerFilterAction()
        swipeRecycler()

        // Each state emission first ends the progress animation; Success and Error both show their
        // info text in the same dialog, and any other state only stops the animation.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            stopProgressAnimation()
            when (state) {
                is StateCollectProduct.Success -> showDialogEdit(state.info)
                is StateCollectProduct.Error -> showDialogEdit(state.info)
                else -> Unit
            }
        }

        viewModel.itemOrderLiveData.observe(viewLifecycleOwner) {
            Log.e("ItemOrderObserve", "$it")
            // Reassigning the variable makes the binding re-read the view model after the item
            // list changes.
            binding.viewModels = viewModel
        }

        // The adapter gets every filtered list, even an empty one; an empty list hides the
        // recycler and shows the empty label, any other list does the reverse.
        viewModel.itemFilterOrder.observe(viewLifecycleOwner) { data ->
            adapter.addAll(data)
            if (data.isEmpty()) {
                binding.recyclerItemsOrder.visibility = View.GONE
                binding.emptyItemLabel.visibility = View.VISIBLE
            } else {
                binding.recyclerItemsOrder.visibility = View.VISIBLE
                binding.emptyItemLabel.visibility = View.GONE
            }
        }

        viewModel.totalPriceOrder.observe(viewLifecycleOwner) {
            Log.e("totalPriceOrder", "$it")
            // A null total is skipped, so the label keeps its previous text; otherwise it is
            // formatted with toReal into the string resource.
            it?.let { total ->
                binding.totalAllLabel.text =
                    getString(R.string.total_value_order_rs_label, total.toReal())
            }
        }

        viewModel.orderLiveData.observe(viewLifecycleOwner) {
            // A null order also leaves the code and name labels unchanged.
            it?.let { dataOrder ->
                binding.codOrderValue.text = dataOrder.orderId
                binding.nameValue.text = dataOrder.name
            }
        }

        binding.seeOrderDistributorBtn.setOnClickListener {
            showPopupMenu()
        }
    }

    private fun swipeRecycler() {
        // Drag flags are 0 and swipe flags allow only LEFT, so a left swipe is the only gesture
        // ItemTouchHelper reacts to.
        val swipeGestureCallBack = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                val swipeFlags: Int = ItemTouchHelper.LEFT
                return makeMovementFlags(0, swipeFlags)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                Log.e("onSwiped", "viewHolder $viewHolder, direction $direction, getItem ${adapter.getItem(viewHolder.adapterPosition)}")
                // The row is looked up by the holder's adapterPosition at swipe time, and that
                // ItemOrder becomes the navigation argument for the collect-product screen.
                findNavController().navigate(
                    OrderFragmentDirections.actionOrderFragmentToCollectProductFragment(
                        adapter.getItem(viewHolder.adapterPosition)
                    )
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // No drag can start with drag flags 0, so this return value has no effect on the
                // list.
                return true
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeGestureCallBack)
        itemTouchHelper.attachToRecyclerView(binding.recyclerItemsOrder)
    }

    private fun spinnerFilterAction() {
        // Status counts are requested first; each itemSpinnerFilter emission then rebuilds the
        // dropdown adapter and its listener.
        viewModel.getStatusAndCount()
        viewModel.itemSpinnerFilter.observe(viewLifecycleOwner) { data ->
            binding.spinnerStatus.setAdapter(SpinnerAdapterFilterOrder(requireContext(), data))
            // The list must hold at least one entry, since data[0] is read; passing false sets the
            // text without filtering the dropdown.
            binding.spinnerStatus.setText(data[0], false)
            // On selection the shown text, not the clicked position, is turned by toRegexSpinner
            // into the filter passed to getFilterItemOrder.
            binding.spinnerStatus.setOnItemClickListener { _, _, _, _ ->
                viewModel.getFilterItemOrder(binding.spinnerStatus.text.toString().toRegexSpinner())
            }
            binding.spinnerStatus.selectionStart
        }
    }

    private fun showPopupMenu() {
        val popupMenu = PopupMenu(binding.seeOrderDistributorBtn.context, binding.seeOrderDistributorBtn)
        popupMenu.menuInflater.inflate(R.menu.menu_distributor, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.see_order_distributor_menu -> {
                    // The animation started here is stopped in the callback, whether or not any
                    // distributor orders came back.
                    startProgressAnimation()
                    viewModel.getOrderDistributor { ordersDistributor ->
                        stopProgressAnimation()
                        if (ordersDistributor.isNotEmpty()) {
                            DialogOrderDistributor(ordersDistributor).run {
                                // Not cancelable, so back presses and outside touches do not
                                // dismiss the distributor dialog.
                                isCancelable = false
                                show(this@OrderFragment.parentFragmentManager, "Distribuitor")
                            }
                        } else showDialogEdit("Sem Pedido no Distribuidor!")
                    }
                    true
                }
                R.id.shared_order_distributor_menu -> {
                    // A null item list counts as having no marked item; the confirm dialog appears
                    // only if some item's status equals the MARKED_FOR_DISTRIBUTOR code.
                    val existItemsOrder = viewModel.itemOrderLiveData.value?.any {
                        it.status == StatusOrder.MARKED_FOR_DISTRIBUTOR.code
                    } ?: false
                    if (existItemsOrder) showDialogConfirm(
                        "Deseja fazer o Pedido no Distribuidor?",
                        confirmOrderDistributorAction(this)
                    ) else showDialogEdit("Não há Produto Marcado pro Distribuidor!")
                    true
                }
                else -> true
            }
        }
        popupMenu.show()
    }

    /**
     * Returning true consumes the long click; the detail dialog lives in the child fragment
     * manager with an action built for this item.
     */
    override fun onLongClickItem(itemOrder: ItemOrder, position: Int): Boolean {
        DialogDetailItemOrder(itemOrder, createDetailItemAction(itemOrder, this)).show(
            childFragmentManager, "detailDialog"
        )
        return true
    }

}
