/*
 * Application entry point that stores itself in a static field and starts Koin with the app
 * context and module list before any component resolves dependencies.
 */
package com.example.app_drop_shipping

import android.app.Application
import com.example.app_drop_shipping.di.koinModuleList
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {
    companion object {
        lateinit var context: Application
    }

    override fun onCreate() {
        super.onCreate()
        context = this

        startKoin {
            androidContext(this@App)
            modules(koinModuleList)
        }
    }
}
