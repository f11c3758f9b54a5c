/*
 * Drives the product collection screen, where a picker confirms each item by scanning its barcode.
 * On view creation it either asks the view model for the next item or shows the item passed in the
 * navigation arguments. It then turns the view model's state LiveData into dialogs and fills the
 * layout from firstItemOrder. Pressing enter in the scan field compares the typed code with the
 * current item's EAN and, on a match, asks the view model to conclude that item.
 * viewModel.itemOrder is set only by the firstItemOrder observer, and it is the item that the scan
 * check and the distributor and skip buttons act on.
 */
package com.example.app_drop_shipping.framework.presentation.collect_product

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.FragmentCollectProductBinding
import com.example.app_drop_shipping.domain.model.ItemOrder
import com.example.app_drop_shipping.framework.presentation.BaseFragment
import com.example.app_drop_shipping.utils.ImageUtil
import com.example.app_drop_shipping.utils.fourEan

import org.koin.android.ext.android.inject

class CollectProductFragment : BaseFragment(true) {

    /**
     * Inflated once, on first access, and kept for the fragment's lifetime; onCreateView returns
     * its root.
     */
    private val binding by lazy { FragmentCollectProductBinding.inflate(layoutInflater) }

    internal val viewModel: CollectProductViewModel by inject()

    /**
     * Null when the fragment was opened without arguments; otherwise the item read from the
     * navigation arguments. Being lazy, it is read only once.
     */
    private val itemOrderSwipe: ItemOrder? by lazy {
        if (arguments == null)
            null else
            CollectProductFragmentArgs.fromBundle(requireArguments()).itemOrder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModels = viewModel
        // Chama o serviço para obter um novo Item
        startProgressAnimation()
        if (itemOrderSwipe == null)
            viewModel.syncServiceOrder()
        else {
            // A passed item with nothing left to take is already separated, so the user is told
            // and the next item is fetched only after the dialog's callback runs.
            if (itemOrderSwipe!!.quantityLack == 0) {
                stopProgressAnimation()
                showDialogNeutral("Esse produto foi separado!") {
                    startProgressAnimation()
                    viewModel.syncServiceOrder()
                }
            } else viewModel.firstItemOrder.value = itemOrderSwipe
        }
        //Inicia output Valores dos Itens
        addValuesLayout()

        //Habilitar a opção de bipar no campo EditText
        viewModel.canBip.value = true

        // Each emission first stops the progress animation, so every branch below starts with it
        // stopped.
        viewModel.state.observe(viewLifecycleOwner, {
            Log.e("State", it.toString())
            stopProgressAnimation(true)
            when (it) {
                is StateCollectProduct.Success -> {
                    Log.e("Success", "Order ${it.order}, Info: ${it.info}")
                    // Both branches publish the order to firstItemOrder. A null order makes the
                    // layout observer show its empty state, and a dialog is always raised, falling
                    // back to a default text when info is blank.
                    when {
                        it.order != null -> {
                            viewModel.firstItemOrder.value = it.order
                            if (!it.info.isBlank())
                                showDialogEdit(it.info)
                        }
                        else -> {
                            viewModel.firstItemOrder.value = it.order
                            showDialogEdit(if (it.info.isBlank()) "Não há Produto!" else it.info)
                        }
                    }
                }
                is StateCollectProduct.Error -> {
                    binding.descriptionProduct.text = it.info.uppercase()
                    // After 2000 ms the product image is replaced by the placeholder and the
                    // progress bar is hidden. The handler uses the current looper, which is the
                    // main one because LiveData observers run there.
                    Handler(Looper.myLooper()!!).postDelayed({
                        binding.imageProduct.setImageResource(R.drawable.ic_not_image)
                        binding.progressbar.visibility = View.GONE
                    }, 2000)
                    // The finished case is recognised only by this message, compared ignoring
                    // case. It leads to the finish confirmation, while any other error text is
                    // just shown in a dialog.
                    if (it.info.equals("Pedido Concluido!", true)) {
                        binding.quantityLackValue.text = it.info.uppercase()
                        binding.quantityLackValue.setBackgroundResource(R.color.greenDark)
                        //Finaliza o Checkout do pedido
                        showDialogConfirm(it.info + " Deseja Finalizar?", ConfirmFinish(this))
                    } else showDialogEdit(it.info)
                }
            }
        })
        //Confira Código de Barra-----------------------------------
        binding.editCollectProduct.requestFocus()
        // Keeps the soft keyboard hidden, so the field receives text from key events such as a
        // hardware scanner's.
        binding.editCollectProduct.showSoftInputOnFocus = false
        // Only an ENTER key-down ends a scan: the code is shown as the hint, the field is cleared
        // for the next scan and the key is consumed. Other keys return false so the field still
        // handles them.
        binding.editCollectProduct.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val editText = v as EditText
                    val barCod = editText.text.toString()
                    Log.e("barCode", barCod)
                    editText.hint = barCod
                    editText.text.clear()
                    //Confirmar Codigo de de Barra
                    val itemOrder = viewModel.itemOrder
                    Log.e("itemOrder", "$itemOrder, $barCod")
                    when {
                        // The scanned text is compared, ignoring case, with the trimmed EAN; the
                        // scanned text itself is not trimmed. For example, "7891234" matches an
                        // EAN stored as " 7891234 ", but " 7891234" does not.
                        itemOrder != null && barCod.equals(itemOrder.ean.trim(), true) -> {
                            startProgressAnimation()
                            viewModel.concludedItemOrder(itemOrder)
                        }
                        else -> {
                            playSound(R.raw.bipe_error)
                            showDialogEdit("Codigo de Barra Incorreto!")
                        }
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }
        viewModel.barCod.observe(viewLifecycleOwner, {
            // Plays the beep only when the value has exactly one character, not on every later
            // change.
            if (it.length == 1) {
                Log.e("scanner_beep", it)
                playSound(R.raw.scanner_beep)
            }
        })
        //Partir para proxima caixa
        binding.closeTagButton.setOnClickListener {
            showDialogConfirm(
                "Deseja Realmente Fechar a Caixar e Bipa outra Etiqueta?",
                CloseTagAction(this)
            )
        }
        //Solicita produto ao Distribuidor
        binding.requestForDistributedButton.setOnClickListener {
            // Both the distributor request and the skip action need a current item, so when
            // itemOrder is null an error dialog replaces the confirmation.
            if (viewModel.itemOrder != null)
                showDialogConfirm(
                    "Deseja solicitar o produto ao  Distribuidor?",
                    RequestDistributorAction(this)
                )
            else
                showDialogEdit("Erro, não há item para Solicitar!")
        }
        //Pula para o próximo Produto
        binding.jumpProduct.setOnClickListener {
            if (viewModel.itemOrder != null)
                showDialogConfirm(
                    "Deseja realmente pular para o próximo Produto?",
                    SkipProductAction(this)
                )
            else
                showDialogEdit("Erro, não há Produto!")
        }
    }


    @SuppressLint("SetTextI18n")
    private fun addValuesLayout() {
        viewModel.firstItemOrder.observe(viewLifecycleOwner) {
            stopProgressAnimation(true)
            binding.run {
                if (it != null) {
                    // A street and a module that are both "00" mean the item has no address, so
                    // the address block is hidden and the no-address text is shown.
                    if (it.street.equals("00") && it.module.equals("00")) {
                        containerAddress.visibility = View.GONE
                        textNotAddress.visibility = View.VISIBLE
                    } else {
                        containerAddress.visibility = View.VISIBLE
                        textNotAddress.visibility = View.GONE
                    }
                    // Cached here so the key listener and the button handlers can read the current
                    // item directly.
                    viewModel.itemOrder = it
                    streetOrderValue.text = it.street
                    moduleOrderValue.text = it.module
                    heightOrderValue.text = it.height
                    positionOrderValue.text = it.position
                    descriptionProduct.text = it.description
                    quantityLackValue.text =
                        App.context.getString(R.string.take_it_value_un, it.quantityLack, it.unit)
                    // Shows the separated count as total minus lack against the total; for
                    // example, a total of 5 with a lack of 2 gives 3 of 5.
                    quantityValue.text = App.context.getString(
                        R.string.separate_value,
                        it.quantityTotal - it.quantityLack, it.quantityTotal
                    )
                    priceValue.text = App.context.getString(
                        R.string.price_label,
                        it.price.toString()
                    )
                    eanValue.text =
                        App.context.getString(R.string.ean, it.ean.fourEan())
                    // The onAny callback hides the progress bar when loading ends. If loadImage
                    // throws, the placeholder is set and the bar is hidden here instead.
                    try {
                        ImageUtil.loadImage(
                            imageView = imageProduct,
                            url = it.image.trim(),
                            onAny = { progressbar.visibility = View.GONE })
                    } catch (err: Exception) {
                        imageProduct.setImageResource(R.drawable.ic_not_image)
                        progressbar.visibility = View.GONE
                    }
                } else {
                    // With no item, every field is reset to "00", zero or empty values, and the
                    // lack label turns green with the concluded text.
                    containerAddress.visibility = View.GONE
                    textNotAddress.visibility = View.VISIBLE
                    streetOrderValue.text = App.context.getString(R.string.street_label, "00")
                    moduleOrderValue.text = App.context.getString(R.string.module_label, "00")
                    heightOrderValue.text = App.context.getString(R.string.height_label, "00")
                    positionOrderValue.text = App.context.getString(R.string.position_label, "00")
                    descriptionProduct.text = getString(R.string.not_item)
                    quantityLackValue.text = App.context.getString(R.string.take_concluded_label_un)
                    quantityLackValue.setBackgroundResource(R.color.greenDark)
                    quantityValue.text = App.context.getString(R.string.quantity_1_un, "0")
                    priceValue.text =
                        App.context.getString(R.string.price_label, "0,00")
                    eanValue.text =
                        App.context.getString(R.string.ean, "")
                    imageProduct.setImageResource(R.drawable.ic_not_image)
                    progressbar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stops the animation and notifies the view model before the view is torn down by super.
     */
    override fun onDestroyView() {
        stopProgressAnimation()
        viewModel.onDestroy()
        super.onDestroyView()
    }
}
