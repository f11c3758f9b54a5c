/*
 * Asks for a password and a justification before an item is removed, and checks both when confirm
 * is tapped. The password must equal threeEan of the item's EAN. The justification must have at
 * least 10 characters once the listed symbols and the surrounding spaces are stripped, and at most
 * 60 characters as typed. Each failed check shows a field error that is cleared after 3 seconds.
 * When both checks pass, confirmPass receives the justification and true, and the dialog closes.
 */
package com.example.app_drop_shipping.framework.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.DialogPassRemoveProductBinding
import com.example.app_drop_shipping.utils.threeEan

class PassRemoveProductDialog(
    val ean: String,
    val confirmPass: (String, Boolean) -> (Unit)
) : DialogFragment() {

    private val binding by lazy { DialogPassRemoveProductBinding.inflate(layoutInflater) }

    /**
     * The system rebuilds a shown dialog (rotation, process restore) through the no-argument
     * constructor, without the values and callbacks it was given, so a rebuilt one closes.
     */
    constructor() : this("", { _, _ -> })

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

        // These symbols are stripped only to measure the minimum length, so text made mostly of
        // punctuation fails it.
        val symbols =
            Regex("[#?!@$%^&.*\\-\\[\\]+()/|,_\"':;~`•√π÷×¶∆£¢€¥°={}©®™✓]")

        binding.run {
            confirmBtn.setOnClickListener {
                // cancelPassword goes to 1 on a match and back to 0 on a mismatch;
                // cancelJustification becomes true only if the text passes both length checks.
                var cancelPassword = 0
                var cancelJustification = false

                if (editPassword.text.isNullOrEmpty()) {
                    inputLayoutPass.error = "O Campo esta Vazio!"

                    // The delayed task only disables the error, so repeated taps queue several
                    // clears on the current thread's looper.
                    Handler(Looper.myLooper()!!).postDelayed({
                        inputLayoutPass.isErrorEnabled = false
                    }, 3000)
                } else {
                    cancelPassword++
                    if (editPassword.text.toString() != ean.threeEan()) {
                        inputLayoutPass.error = "Senha Invalida!"
                        cancelPassword--

                        Handler(Looper.myLooper()!!).postDelayed({
                            inputLayoutPass.isErrorEnabled = false
                        }, 3000)
                    }
                }

                if (editJustificationText.text.isNullOrBlank()) {
                    inputLayoutJustificationText.error = "O Campo esta Vazio!"

                    Handler(Looper.myLooper()!!).postDelayed({
                        inputLayoutJustificationText.isErrorEnabled = false
                    }, 3000)
                } else {
                    cancelJustification = true

                    // For example, "a.b.c.d.e." strips to "abcde", whose 5 characters fail, while
                    // "Produto vencido!" keeps 15 and passes.
                    if (symbols.replace(
                            editJustificationText.text.toString(),
                            ""
                        ).trim().length < 10
                    ) {
                        inputLayoutJustificationText.error = "A Justificativa esta Curta!"
                        cancelJustification = false

                        Handler(Looper.myLooper()!!).postDelayed({
                            inputLayoutJustificationText.isErrorEnabled = false
                        }, 3000)
                    } else if (editJustificationText.text.toString().length > 60) {
                        inputLayoutJustificationText.error = "A Justificativa excedeu o Limite!"
                        cancelJustification = false

                        Handler(Looper.myLooper()!!).postDelayed({
                            inputLayoutJustificationText.isErrorEnabled = false
                        }, 3000)
                    }
                }

                // The password is compared again here, in addition to the counter, before the
                // removal is confirmed.
                if (cancelPassword != 0 && cancelJustification && editPassword.text.toString() == ean.threeEan()) {
                    confirmPass.invoke(editJustificationText.text.toString(), true)
                    dismiss()
                }
            }
            // Closing here never calls confirmPass.
            cancelBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Set the desired theme
     */
    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }
}
