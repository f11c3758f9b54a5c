/*
 * Shows a full-window progress dialog with an animated image; a screen calls create when work
 * starts and close when the result arrives.
 */
package com.example.app_drop_shipping.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.example.app_drop_shipping.databinding.DialogProgressBinding

/**
 * Shows dialog_progress in a dialog that back presses and outside taps cannot close; only close()
 * removes it.
 */
class ProgressAnimation(private val context: Context) {

    private var dialog: Dialog? = null

    /**
     * Each call builds a fresh dialog and replaces the stored one, so a later close dismisses only
     * the newest.
     */
    fun create() {
        val binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
        binding.imageviewProgressLottie.playAnimation()
    }

    fun close() {
        dialog?.dismiss()
        // Clearing the reference makes a repeated close do nothing.
        dialog = null
    }
}
