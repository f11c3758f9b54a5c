/*
 * Holds formatting helpers for money, dates, CNPJ, spinner and status labels, EAN tails and
 * quantities, plus a toast through the app context and the check of the removal password.
 */
package com.example.app_drop_shipping.utils

import android.util.Log
import android.widget.Toast
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.domain.model.ItemOrder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Always gives two decimals, rounded half-even, with the default locale's decimal mark, so 24.9
 * gives "24.90" or "24,90".
 */
fun Double.toReal(): String {
    return try {
        DecimalFormat("#######0.00").format(this)
    } catch (e: Exception) {
        "0.00"
    }
}

fun getDate(): String {
    return SimpleDateFormat("yyyyMMdd", Locale("Pt", "BR")).format(Date())
}

/**
 * For "DISPONIVEL - (12)" the cleaned value is "DISPONIVEL12"; its digits "12" are removed, giving
 * "DISPONIVEL". Digits split by letters, as in "A1B2", stay in place.
 */
fun String.toRegexSpinner(): String {
    val value = this
        .replace(" - ", "")
        .replace("(", "")
        .replace(")", "")

    // Removes the run of all digits in the value, taken as one literal string
    return value.replace(Regex("[^0-9]").replace(value, ""), "").trim()
}

/**
 * Text that does not parse throws ParseException.
 */
fun String.getFormatDate(): String {
    val format1 = SimpleDateFormat("yyyyMMdd", Locale("Pt", "BR"))
    val format2 = SimpleDateFormat("dd/MM/yyyy", Locale("Pt", "BR"))

    return format2.format(format1.parse(this)!!)
}

/**
 * Only text of exactly 14 characters is reformatted, so "12345678000199" becomes
 * "12.345.678/0001-99"; any other length is returned unchanged.
 */
fun String.formatCnpj(): String {
    return if (this.length == 14) {
        val p1 = this.substring(0, 2); val p2 = this.substring(2, 5)
        val p3 = this.substring(5, 8); val p4 = this.substring(8, 12)
        val p5 = this.substring(12, 14)
        "$p1.$p2.$p3/$p4-$p5"
    } else this
}

fun toast(message: String, isLong: Boolean = false) {
    Toast.makeText(App.context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun String.confirmPassRemove(ean: String): Boolean {
    val date = getDate()
    val day = date.substring( date.length - 2, date.length ).toInt()
    val month = date.substring( date.length - 4, date.length - 2 ).toInt()
    val year = date.substring( 0, 4 ).toInt()
    // An EAN shorter than three characters makes substring throw here.
    val cod = ean.substring( ean.length - 3, ean.length )

    Log.e("day", "$day, month $month, year $year, cod $cod")
    // Expected password: day * month + year, followed by the last three EAN characters
    val password = "${day * month + year}$cod"

    return this == password
}

/**
 * A lack of 2 out of 6 gives "4/6"; with nothing lacking the result is just "6".
 */
fun ItemOrder.toCollectedAndTotal(): String {
    return if (quantityLack != 0) {
        "${quantityTotal - quantityLack}/$quantityTotal"
    } else quantityTotal.toString()
}

fun String.toRegexStatus(): String {
    return this
        .replace("DISPONIVEL", "DISPONÍVEL")
        .replace("SEPARACAO", "SEPARAÇÃO")
}

/**
 * After trimming, "7891000100011" gives "0011". Text shorter than four characters makes substring
 * throw, and the untrimmed input is returned.
 */
fun String.fourEan() = try {
    val eanAux = this.trim()
    eanAux.substring( eanAux.length - 4, eanAux.length)
} catch (e: Exception) {
    this
}

fun String.threeEan() = try {
    val eanAux = this.trim()
    eanAux.substring( eanAux.length - 3, eanAux.length)
} catch (e: Exception) {
    this
}
