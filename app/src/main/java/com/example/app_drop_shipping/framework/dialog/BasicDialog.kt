/*
 * Shows a message in a dialog fragment with one or two buttons, and each button runs its callback
 * before closing the dialog. When no positive action is given, the cancel button is hidden and the
 * confirm button becomes an OK that runs the neutral callback. Pressing Enter in the error text
 * field plays an error beep through one reused MediaPlayer, which is released when the dialog is
 * destroyed.
 */
package com.example.app_drop_shipping.framework.dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.DialogBasicBinding

class BasicDialog(
    private val message: String,
    private val positionBtn: (() -> (Unit))? = null,
    private val neutralBtn: () -> (Unit)
) : DialogFragment() {

    /**
     * Null until the first beep, then replaced on each one, so at most one player is held at a
     * time.
     */
    private var player: MediaPlayer? = null

    private val binding by lazy { DialogBasicBinding.inflate(layoutInflater) }

    /**
     * The system rebuilds a shown dialog (rotation, process restore) through the no-argument
     * constructor, without the values and callbacks it was given, so a rebuilt one closes.
     */
    constructor() : this("", null, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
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
        binding.run {
            messageText.text = message
            if (positionBtn == null) {
                negationButton.visibility = View.GONE
                positionButton.text = getString(R.string.ok)
                // setWidth takes pixels, so the lone OK button is 100 px wide whatever the screen
                // density.
                positionButton.width = 100
            }
            // Falls back to neutralBtn when no positive action was given, so the single OK button
            // still runs the caller's callback.
            positionButton.setOnClickListener {
                (positionBtn ?: neutralBtn).invoke()
                dismiss()
            }
            negationButton.setOnClickListener {
                neutralBtn.invoke()
                dismiss()
            }

            editTextError.setOnEditorActionListener { _, _, event ->
                when {
                    // Only a key-down Enter counts, and returning true consumes it; IME actions
                    // that arrive with a null event return false and keep their default handling.
                    event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                        playSound(R.raw.bipe_error)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun playSound(file: Int) {
        try {
            // The previous player is stopped and released before it is replaced, so beeps never
            // overlap.
            player?.stop()
            player?.release()
            player = MediaPlayer.create(App.context, file)
            player?.start()
        } catch (e: Exception) {
            Log.e("ErrorPlay", e.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the last player created by playSound, if there is one.
        player?.release()
    }

    /**
     * Set the desired theme
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialogMedium
    }
}
