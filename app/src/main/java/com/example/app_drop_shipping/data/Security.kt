/*
 * Reads the token anew on every access, so a property set after startup is still picked up.
 */
package com.example.app_drop_shipping.data

object Security {
    /** Token sent as the Authorization header; comes from the `app.api.token` setting (JVM system property). */
    val authorization: String get() = System.getProperty("app.api.token") ?: ""
}
