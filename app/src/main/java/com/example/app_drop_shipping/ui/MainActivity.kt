/*
 * Shows the main layout and gets the navigation host held in fragment_main.
 */
package com.example.app_drop_shipping.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.app_drop_shipping.R
import com.example.app_drop_shipping.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private val binding by lazy { ActivityMainBinding.inflate(this.layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The lookup works only after setContentView, and the cast throws if that container holds
        // any other fragment type.
        val navHostFragmentMain =  supportFragmentManager.findFragmentById(R.id.fragment_main) as NavHostFragment
        navHostFragmentMain.navController
    }
}
