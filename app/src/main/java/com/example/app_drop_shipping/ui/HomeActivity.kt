/*
 * Shows the home layout and links its bottom navigation bar to the navigation controller of the
 * fragment_home host, so tab taps navigate and the checked tab follows the current destination.
 */
package com.example.app_drop_shipping.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.ActivityHomeBinding

class HomeActivity : AppCompatActivity() {

    private val binding by lazy { ActivityHomeBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must run after setContentView, because the controller is found from the host view
        // in the inflated layout.
        binding.navigationBottom.setupWithNavController(
            findNavController(R.id.fragment_home)
        )
    }
}
