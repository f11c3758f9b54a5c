/*
 * Spinner adapter for the order filter. It draws both the closed spinner and every dropdown row
 * from the spinner_filter_order layout, giving rows zebra-striped backgrounds and hiding the
 * separator line on the last row.
 */
package com.example.app_drop_shipping.framework.presentation.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.SpinnerFilterOrderBinding

class SpinnerAdapterFilterOrder(
    context: Context,
    private val list: List<String>
): ArrayAdapter<String>(context, R.layout.spinner_filter_order, list) {

    /**
     * The closed spinner takes the stripe colour of the selected position, so selecting position 1
     * shows white_line.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return onBindView(parent, position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return onBindView(parent, position)
    }

    private fun onBindView(
        parent: ViewGroup, position: Int
    ): View {
        // convertView is never reused. Each call inflates a fresh row, so the line visibility
        // changed below never needs to be reset.
        val binding = SpinnerFilterOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        list[position].let {
            binding.apply {
                textSpinner.text = it
                // Evitar deixar a linha no último item da lista!
                if(position == list.size - 1) lineSpinner.visibility = View.GONE
                // Imagem de fundo zebrado do Spinner!
                if(position % 2 == 0){
                    // Even positions get white and odd ones white_line. With three filters the
                    // rows go white, white_line, white, and only the third hides its line.
                    constraintSpinner
                        .setBackgroundColor(ContextCompat.getColor(App.context, R.color.white))
                }else{
                    constraintSpinner
                        .setBackgroundColor(ContextCompat.getColor(App.context, R.color.white_line))
                }
            }
        }
        return binding.root
    }
}
