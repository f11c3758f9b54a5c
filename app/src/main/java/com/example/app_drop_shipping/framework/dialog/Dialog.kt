/*
 * Context extension that builds and shows a non-cancelable AlertDialog. With positionBtn set, it
 * offers Sim and Cancelar buttons; otherwise it offers a single Ok button. Each button runs its
 * callback before dismissing.
 */
package com.example.app_drop_shipping.framework.dialog

import android.app.AlertDialog
import android.content.Context

fun Context.showDialog(
    message: String,
    title: String? = null,
    positionBtn: (() -> Unit)? = null,
    neutralBtn: (() -> Unit)? = null
) = AlertDialog.Builder(this)
    .apply {
        title?.let {
            setTitle(it)
        }
        setCancelable(false)
        setMessage(message)
        positionBtn?.let {
            // neutralBtn serves as the Cancelar action here and as the Ok action below; when it is
            // null, the button only dismisses.
            setNegativeButton("Cancelar") { dialog, _ ->
                neutralBtn?.invoke()
                dialog.dismiss()
            }
            setPositiveButton("Sim") { dialog, _ ->
                positionBtn.invoke()
                dialog.dismiss()
            }
        } ?: run {
            setNeutralButton("Ok") { dialog, _ ->
                neutralBtn?.invoke()
                dialog.dismiss()
            }
        }
    }.create().show()
