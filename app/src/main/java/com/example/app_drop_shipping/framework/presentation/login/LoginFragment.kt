/*
 * Shows a login form, sends the typed credentials to LoginViewModel, and on success unlocks the
 * device cradle and navigates to client selection. When the view is created, it requests an EMDK
 * manager. The asynchronous onOpened callback stores that manager, fetches the personal shopper
 * feature and enables its cradle. The view model's state LiveData drives the outcome: Success
 * clears the state, unlocks and navigates, while Error shows a dialog. onDestroy disables the
 * cradle, then releases the manager.
 */
package com.example.app_drop_shipping.framework.presentation.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.databinding.FragmentLoginBinding
import com.example.app_drop_shipping.domain.model.Login
import com.example.app_drop_shipping.framework.presentation.BaseFragment
import com.example.app_drop_shipping.utils.confirmPassRemove
import com.symbol.emdk.EMDKManager
import com.symbol.emdk.personalshopper.CradleException
import com.symbol.emdk.personalshopper.CradleLedFlashInfo
import com.symbol.emdk.personalshopper.PersonalShopper
import org.koin.android.ext.android.inject

class LoginFragment : BaseFragment(), EMDKManager.EMDKListener {

    private var personalShopper: PersonalShopper? = null
    private var emdkManager: EMDKManager? = null
    /**
     * Built once per fragment instance on first access; onCreateView simply returns its root.
     */
    private val binding: FragmentLoginBinding by lazy {
        FragmentLoginBinding.inflate(layoutInflater)
    }
    private val viewModel: LoginViewModel by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The manager arrives later through onOpened, so personalShopper stays null until then and
        // unlock has no effect before that.
        EMDKManager.getEMDKManager(App.context, this)

        binding.viewModelL = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        login()

        // stopProgressAnimation runs for every emitted state, including the Clean value set by
        // cleanState, which no branch below handles.
        viewModel.state.observe(viewLifecycleOwner) { stateLogin ->
            stopProgressAnimation()
            when (stateLogin) {
                is StateLogin.Success -> {
                    // Replacing Success with Clean keeps a later re-observation of this LiveData
                    // from replaying Success and navigating a second time.
                    viewModel.cleanState()
                    unlock()
                    binding.passwordEdit.text.toString().confirmPassRemove("78945")
                    findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSelectClientFragment())
                }
                is StateLogin.Error -> showDialog(stateLogin.info)
            }
        }

    }

    private fun login() {
        binding.loginButton.setOnClickListener {
            Log.e("LOGIN","${binding.loginEdit.text }, checker ${binding.loginCheckbox.isChecked}")
            // Both fields must be non-blank; otherwise only the dialog is shown and no request or
            // progress animation starts.
            if(!binding.loginEdit.text.isNullOrBlank() && !binding.passwordEdit.text.isNullOrBlank()) {
                this.startProgressAnimation()
                viewModel.authorizationLogin(
                    Login(
                        cod_login = binding.loginEdit.text.toString(),
                        password = binding.passwordEdit.text.toString(),
                        autoLogin = binding.loginCheckbox.isChecked
                    )
                )
            } else {
                showDialog("Login e Senha Invalidos!")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cradle is reached through personalShopper, which comes from the manager, so it is
        // disabled before the manager is released.
        disable()
        personalShopper = null
        emdkManager?.release()
        emdkManager = null
    }

    override fun onClosed() {
        if (null != emdkManager) {
            emdkManager?.release()
        }
    }

    override fun onOpened(manager: EMDKManager?) {
        emdkManager = manager
        try {
            // If the feature is unavailable or the call throws, personalShopper stays null and the
            // cradle is never enabled.
            personalShopper = manager?.getInstance(EMDKManager.FEATURE_TYPE.PERSONALSHOPPER) as PersonalShopper?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (personalShopper != null) {
            enable()
        }
    }

    private fun unlock() {
        // Without an opened manager nothing happens; a CradleException is only printed, so
        // navigation after unlock still proceeds.
        if (emdkManager != null) {
            try {
                val ledFlashInfo = CradleLedFlashInfo(500, 500, true)
                personalShopper?.cradle?.unlock(15, ledFlashInfo)
            } catch (ex: CradleException) {
                ex.printStackTrace()
            }
        }
    }

    private fun disable() {
        try {
            personalShopper?.cradle?.disable()
        } catch (ex: CradleException) {
            ex.printStackTrace()
        }
    }

    private fun enable() {
        try {
            personalShopper?.cradle?.enable()
        } catch (ex: CradleException) {
            ex.printStackTrace()
        }
    }
}
