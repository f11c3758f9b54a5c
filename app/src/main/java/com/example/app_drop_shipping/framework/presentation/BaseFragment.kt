/*
 * Base screen for fragments that drive a handheld scanner. It bundles a progress overlay, modal
 * message dialogs, sound playback and back-button handling. The progress overlay and the three
 * BasicDialog helpers switch the DataWedge scanner plugin off by broadcast while they block the
 * screen. The neutral buttons of those dialogs switch the plugin back on. The overlay is created
 * in onViewCreated, and onDestroy releases it together with the media player. Back presses go
 * through onBackPressedCallback, which subclasses may override.
 */
package com.example.app_drop_shipping.framework.presentation

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.databinding.FragmentBaseBinding
import com.example.app_drop_shipping.framework.dialog.BasicDialog
import com.example.app_drop_shipping.framework.dialog.showDialog
import com.example.app_drop_shipping.utils.ProgressAnimation

open class BaseFragment(private val isClose: Boolean = false) : Fragment(), OnBackPressedDispatcherOwner {

    /**
     * Stays null until onViewCreated, so earlier start or stop calls reach it only through the
     * safe calls and do nothing to it.
     */
    private var progressAnimation: ProgressAnimation? = null

    private val binding by lazy { FragmentBaseBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressAnimation = ProgressAnimation(requireContext())
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback())
    }

    fun startProgressAnimation() {
        // Posted to the UI thread so background work can call it. Any overlay already showing is
        // closed first, so two are never stacked.
        requireActivity().runOnUiThread {
            stopProgressAnimation()
            scannerEnabled(false)
            progressAnimation?.create()
        }

    }

    /**
     * The default of false leaves the scanner off after the overlay closes. Callers must pass true
     * to turn it back on.
     */
    fun stopProgressAnimation(isEnabled: Boolean = false) {
        requireActivity().runOnUiThread {
            scannerEnabled(isEnabled)
            progressAnimation?.close()
        }
    }

    fun showDialog(message: String) {
        requireContext().showDialog(message)
    }

    fun showDialogEdit(message: String, isFinish: Boolean = false) {
        scannerEnabled(false)
        val dialog =
            BasicDialog(message = message, neutralBtn = {
                scannerEnabled(true)
                if (isFinish) requireActivity().finish()
            })
        // Not cancelable, so only the neutral button closes it, and that button is where the
        // scanner is turned back on.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "Dialog")
    }

    fun showDialogConfirm(message: String, position: () -> Unit) {
        scannerEnabled(false)
        val dialog =
            BasicDialog(message = message, positionBtn = position, neutralBtn = {
                scannerEnabled(true)
            })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "Dialog")
    }

    fun showDialogNeutral(message: String, neutral: () -> Unit) {
        scannerEnabled(false)
        val dialog =
            BasicDialog(message = message, neutralBtn = {
                scannerEnabled(true)
                neutral()
            })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "Dialog")
    }

    /**
     * Closes the overlay and frees the media player so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopProgressAnimation()
        progressAnimation = null
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * Returns a new dispatcher on every call. The back callback is registered on the activity's
     * dispatcher instead.
     */
    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher = OnBackPressedDispatcher()

    private var player: MediaPlayer? = null
    fun playSound(file : Int) {
        try {
            // The previous player is stopped and released before it is replaced, so two sounds
            // never overlap.
            player?.stop()
            player?.release()
            // Uses the application context, so playback does not hold this fragment's context.
            // MediaPlayer.create returns null when it fails, and then the safe start call is
            // skipped. Exceptions are only logged.
            player = MediaPlayer.create(App.context, file)
            player?.start()
        } catch (e: Exception) {
            Log.e("ErrorPlay", e.toString())
        }

    }

    open fun onBackPressedCallback(): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e("OnBack", "PressedCallback ${parentFragmentManager.backStackEntryCount}")
                // Goes up when the parent manager has back-stack entries and isClose is false. For
                // example, with 2 entries and isClose true, the user is asked to confirm leaving
                // instead.
                if (parentFragmentManager.backStackEntryCount > 0 && !isClose) {
                    findNavController().navigateUp()
                } else showDialogConfirm("Deseja mesmo Sair?") { requireActivity().finish() }
            }
        }
    }

    // Toggles the DataWedge scanner input plugin via broadcast
    fun scannerEnabled(isEnabled: Boolean) {
        val description = if (isEnabled) "ENABLE_PLUGIN" else "DISABLE_PLUGIN"
        val scannerIntent = Intent("com.symbol.datawedge.api.ACTION_SCANNERINPUTPLUGIN")
        scannerIntent.putExtra("com.symbol.datawedge.api.EXTRA_PARAMETER", description)
        // The safe call sends nothing when the fragment is not attached to an activity.
        activity?.sendBroadcast(scannerIntent)
    }
}
