/*
 * Screen where the user picks the box (etiquette) that collected items go into, either by beeping
 * a code or by tapping a listed etiquette. It lists the etiquettes loaded by
 * BeepCodSeparationViewModel and shows the current box held in GlobalUtils.etiquette, a shared
 * LiveData. A blank beeped code plays an error beep and opens a dialog; any other code becomes the
 * current box. Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.example.app_drop_shipping.framework.presentation.beep_cod_separation

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.FragmentBeepCodSeparationBinding
import com.example.app_drop_shipping.domain.model.Etiquette
import com.example.app_drop_shipping.framework.presentation.BaseFragment
import com.example.app_drop_shipping.framework.presentation.beep_cod_separation.adapter.CodSeparationAdapter
import com.example.app_drop_shipping.utils.GlobalUtils
import com.example.app_drop_shipping.utils.StatusEtiquette
import org.koin.android.ext.android.inject

class BeepCodSeparationFragment : BaseFragment(true) {

    /**
     * Inflated on first use in onCreateView, when layoutInflater is available.
     */
    private val binding by lazy { FragmentBeepCodSeparationBinding.inflate(layoutInflater) }

    private val viewModel: BeepCodSeparationViewModel by inject()

    /**
     * Tapping a row goes to onClickEtiquette.
     */
    private val adapter by lazy { CodSeparationAdapter { onClickEtiquette(it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scannerEnabled(true)
        binding.recyclerCodSeparation.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCodSeparation.adapter = adapter

        viewModel.etiquettes.observe(viewLifecycleOwner) { etiquettes ->
            adapter.addAll(etiquettes)
        }
        // Starts the load; the list arrives through the etiquettes observer registered above.
        viewModel.getEtiquettes()

        // Null or blank means no box is current and shows beep_not_etiquette. Otherwise the code
        // is formatted into beep_current_etiquette_value.
        GlobalUtils.etiquette.observe(viewLifecycleOwner) { etiquette ->
            binding.currentEtiquetteValue.text =
                if (etiquette.isNullOrBlank()) getString(R.string.beep_not_etiquette)
                else getString(R.string.beep_current_etiquette_value, etiquette)
        }

        // The soft keyboard stays hidden on focus. Codes arrive as key events that end with ENTER.
        binding.editCodSeparation.requestFocus()
        binding.editCodSeparation.showSoftInputOnFocus = false
        // Only ACTION_DOWN of ENTER is handled, so one key press yields one code rather than one
        // for down and one for up. Every other key returns false, so the field still types the
        // character.
        binding.editCodSeparation.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val editCod = v as EditText
                // trim drops the spaces and line breaks around the scan. For example, " 123 "
                // becomes "123", and a scan of only spaces becomes blank.
                val cod = editCod.text.toString().trim()
                Log.e("etiquette", cod)
                // Cleared before the check, so the next scan starts from an empty field even after
                // an error.
                editCod.text.clear()
                if (cod.isNotBlank()) {
                    playSound(R.raw.scanner_beep)
                    // The beeped code is the box every collected item goes into from now on.
                    GlobalUtils.etiquette.value = cod
                } else {
                    playSound(R.raw.bipe_error)
                    showDialogEdit("Etiqueta Invalida!")
                }
                // Consuming ENTER keeps the field from acting on it as well.
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * An open etiquette becomes the current box at once; any other is reopened first, after the
     * user confirms.
     */
    private fun onClickEtiquette(etiquette: Etiquette) {
        // status is compared as a string, so it must equal StatusEtiquette.EM_ABERTO.value
        // exactly.
        if (etiquette.status == StatusEtiquette.EM_ABERTO.value)
            GlobalUtils.etiquette.value = etiquette.tagId
        else showDialogConfirm("Deseja reabrir a Etiqueta ${etiquette.tagId}?") {
            scannerEnabled(true)
            // This branch does not set GlobalUtils.etiquette itself; only the open branch above
            // does.
            viewModel.reopen(etiquette)
        }
    }
}
