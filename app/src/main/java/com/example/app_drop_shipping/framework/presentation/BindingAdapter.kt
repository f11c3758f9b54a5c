/*
 * Data-binding adapters that layouts use by attribute name. They fill login fields, counters,
 * labels, prices and dates from the bound values. Count-based adapters hide their view when the
 * count is zero or less. Text is read from resources through App.context, not the view's context.
 */
package com.example.app_drop_shipping.framework.presentation

import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.utils.getDate
import com.example.app_drop_shipping.utils.getFormatDate
import com.example.app_drop_shipping.utils.toReal
import com.google.android.material.textfield.TextInputEditText

object BindingAdapter {

    @androidx.databinding.BindingAdapter("autoCompleteLogin")
    @JvmStatic
    fun setAutoCompleteLogin(view: TextInputEditText, login: Login?) {
        // A null login, or autoLogin false, leaves the field as it is. Nothing is cleared.
        if (login?.autoLogin == true) {
            view.setText(login.cod_login)
        }
    }

    @androidx.databinding.BindingAdapter("autoCompletePassword")
    @JvmStatic
    fun setAutoCompletePassword(view: TextInputEditText, login: Login?) {
        if (login?.autoLogin == true) {
            view.setText(login.password)
        }
    }

    @androidx.databinding.BindingAdapter("autoCompleteCheck")
    @JvmStatic
    fun setAutoCompleteCheckBox(view: CheckBox, login: Login?) {
        // Only ever checks the box. A false or null login never unchecks it.
        if (login?.autoLogin == true) {
            view.isChecked = login.autoLogin
        }
    }

    @androidx.databinding.BindingAdapter("keyboardEnabled")
    @JvmStatic
    fun setEnableKeyboard(view: TextInputEditText, isEnabled: Boolean) {
        // showSoftInputOnFocus exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.showSoftInputOnFocus = isEnabled
        }
        // With the key listener removed, typing no longer edits the field. A later true turns only
        // the soft keyboard back on.
        if (!isEnabled) view.keyListener = null
    }

    @androidx.databinding.BindingAdapter("requestFocus")
    @JvmStatic
    fun bindRequestFocus(view: TextInputEditText, requestFocus: Boolean) {
        if (requestFocus) {
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("visibleCard")
    fun getVisibleCard(view: CardView, quantity: Int) {
        // Zero and negative counts both hide the card.
        view.visibility = if (quantity > 0) View.VISIBLE else View.GONE
    }

    @androidx.databinding.BindingAdapter("productPendent")
    @JvmStatic
    fun getProductPendent(view: TextView, quantity: Int) {
        // The count both selects the plural form and fills the placeholder, so 1 takes the
        // singular form and 3 the plural one. The text is set even when the count then hides the
        // view.
        view.text =
            App.context.resources.getQuantityString(
                R.plurals.h_1_product_pendent_value,
                quantity, quantity
            )
        view.visibility = if (quantity > 0) View.VISIBLE else View.GONE
    }

    @androidx.databinding.BindingAdapter("distributorPendent")
    @JvmStatic
    fun getDistributorPendent(view: TextView, quantity: Int) {
        view.text =
            App.context.resources.getQuantityString(
                R.plurals.h_1_distributor_pendent_value,
                quantity, quantity
            )
        view.visibility = if (quantity > 0) View.VISIBLE else View.GONE
    }

    @androidx.databinding.BindingAdapter("insertQuatity")
    @JvmStatic
    fun getInsertQuatity(view: TextView, quantity: Int) {
        view.text = quantity.toString()
    }

    @androidx.databinding.BindingAdapter("productDistinct")
    @JvmStatic
    fun getProductsDistinct(view: TextView, products: Int) {
        view.text = products.toString()
    }

    @androidx.databinding.BindingAdapter("quantityBox")
    @JvmStatic
    fun getQuantityBox(view: TextView, quantity: Int) {
        view.text = quantity.toString()
    }

    @androidx.databinding.BindingAdapter("notProductDistributor")
    @JvmStatic
    fun getNotProductDistributor(view: TextView, quantity: Int) {
        view.text = quantity.toString()
    }

    @androidx.databinding.BindingAdapter("itemCancel")
    @JvmStatic
    fun getItemCancel(view: TextView, quantity: Int) {
        // Counts of 0 and 1 both use the singular string. For example, 1 gives item_cancel and 2
        // gives items_cancel.
        view.text =
            if (quantity <= 1) App.context.getString(R.string.item_cancel) else App.context.getString(
                R.string.items_cancel
            )
    }

    @androidx.databinding.BindingAdapter("totalPayment")
    @JvmStatic
    fun getTotalPayment(view: TextView, price: Double) {
        // The price is formatted by toReal before it is inserted into the template.
        view.text = App.context.getString(R.string.r_0_00_value, price.toReal())
    }

    @androidx.databinding.BindingAdapter("codeClient")
    @JvmStatic
    fun getCodeClient(view: TextView, clientId: String?) {
        // A null client id shows the label with an empty value.
        view.text = App.context.getString(R.string.code_client_label, clientId.orEmpty())
    }

    @androidx.databinding.BindingAdapter("requiredDate")
    @JvmStatic
    fun getRequiredDate(view: TextView, date: String?) {
        // A null date falls back to getDate(), formatted the same way.
        view.text = if (date != null)
            App.context.getString(R.string.required_date_label, date.getFormatDate())
        else App.context.getString(R.string.required_date_label, getDate().getFormatDate())
    }

}
