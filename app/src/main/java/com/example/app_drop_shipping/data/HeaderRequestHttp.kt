/*
 * Builds the OkHttpClient behind RetrofitApi's services, trusting only an X.509 certificate
 * embedded as PEM text and rewriting every outgoing request. getHeaderOkHttpClient parses that
 * certificate into an in-memory KeyStore to get the X509TrustManager, while getCertification
 * parses the same text again to build the SSLContext whose socket factory is paired with that
 * manager. A network interceptor then logs each request, appends fixed query parameters and sets
 * Connection and Authorization headers. The token comes from Security.authorization at request
 * time, not when the client is built.
 */
package com.example.app_drop_shipping.data

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HeaderRequestHttp {

    private var httpClient: OkHttpClient? = null

    fun getHeaderOkHttpClient(): OkHttpClient {
        // A non-null httpClient skips all of the setup below and is returned as is.
        if (httpClient != null) return httpClient!!
        val tmf =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        // The key store holds only the certificate parsed below, so the trust manager made from it
        // accepts server chains anchored at that one certificate instead of the system CA set.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        val cf = CertificateFactory.getInstance("X.509")
        // Kotlin's toByteArray encodes as UTF-8, and the PEM header, Base64 body and footer are
        // all ASCII, so the bytes match the text exactly.
        val caInput: InputStream = ByteArrayInputStream(("-----BEGIN CERTIFICATE-----\n" +
                "MIIGHTCCBQWgAwIBAgIQAUA8hINerGmn/GvN3ZXtdTANBgkqhkiG9w0BAQsFADBc\n" +
                "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                "d3cuZGlnaWNlcnQuY29tMRswGQYDVQQDExJUaGF3dGUgUlNBIENBIDIwMTgwHhcN\n" +
                "MjIwODE4MDAwMDAwWhcNMjMwOTE4MjM1OTU5WjAbMRkwFwYDVQQDDBAqLmd1YXJh\n" +
                "bnkuY29tLmJyMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1nM3+zF+\n" +
                "UIGMFkQuHcGVyDj80mVoo27l4rGwEqw+B9u3BfnMU/LZ2AsVWiWTwOtNfnDPMMeM\n" +
                "vX3vC5CeYWhz1FtXUFD6rr0Io5hvSjSCpydO2WRulnTMCjkTcxmYsFl+vUz5+Xes\n" +
                "ah0K9y03Uhywead59Z7pnwMWQMlLeC3o8gBvd/ZhRAFJAm4z5yPzkJSPKQGK6Pyb\n" +
                "M2/j+aIQKJqmzt2hs4/rgo1zu0qAyJBKA3sb3SSp4o7BRNmlWkxca9w4IvDkNnVT\n" +
                "OAWTZLNU+gLmtABSAcgz7OEX8z4lxaNu9KvfNIcSDEnd64i+g3EEyIR8cbpbVNG+\n" +
                "s8Zrg2KQFRHKWQIDAQABo4IDGjCCAxYwHwYDVR0jBBgwFoAUo8heZVTlMHjBBeoH\n" +
                "CmpZzLn+3lowHQYDVR0OBBYEFICFKQhTSm2XF+j2zRsE5bxBTLqUMCsGA1UdEQQk\n" +
                "MCKCECouZ3VhcmFueS5jb20uYnKCDmd1YXJhbnkuY29tLmJyMA4GA1UdDwEB/wQE\n" +
                "AwIFoDAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwOgYDVR0fBDMwMTAv\n" +
                "oC2gK4YpaHR0cDovL2NkcC50aGF3dGUuY29tL1RoYXd0ZVJTQUNBMjAxOC5jcmww\n" +
                "PgYDVR0gBDcwNTAzBgZngQwBAgEwKTAnBggrBgEFBQcCARYbaHR0cDovL3d3dy5k\n" +
                "aWdpY2VydC5jb20vQ1BTMG8GCCsGAQUFBwEBBGMwYTAkBggrBgEFBQcwAYYYaHR0\n" +
                "cDovL3N0YXR1cy50aGF3dGUuY29tMDkGCCsGAQUFBzAChi1odHRwOi8vY2FjZXJ0\n" +
                "cy50aGF3dGUuY29tL1RoYXd0ZVJTQUNBMjAxOC5jcnQwCQYDVR0TBAIwADCCAX4G\n" +
                "CisGAQQB1nkCBAIEggFuBIIBagFoAHcA6D7Q2j71BjUy51covIlryQPTy9ERa+zr\n" +
                "aeF3fW0GvW4AAAGCspgNMQAABAMASDBGAiEAlND2voCq8dE1j0PySavIB5stPDUX\n" +
                "QqxaK1DyDPwjQNMCIQC+Z46Ize9KF8rrkp90+HrPL6uuWWMMZbw8TwzFLEXx+gB2\n" +
                "ADXPGRu/sWxXvw+tTG1Cy7u2JyAmUeo/4SrvqAPDO9ZMAAABgrKYDXwAAAQDAEcw\n" +
                "RQIhAL2Dsm9VU6MS1sAxxbxdgvDznCwVvF8ZYDTSc4Dv5nm1AiAX2HcDgos0xuYw\n" +
                "Dup1UXg7qe02+jy8edPX2ttn2dcuuAB1ALc++yTfnE26dfI5xbpY9Gxd/ELPep81\n" +
                "xJ4dCYEl7bSZAAABgrKYDYUAAAQDAEYwRAIgPK8+g1GmFdJcdRc5K+9Cip464W1r\n" +
                "/hdhyp9xBMAmggsCIGi8odPtRnleZK4yTsoQMLdo6POqCqTdBO4U8hQ7zDBVMA0G\n" +
                "CSqGSIb3DQEBCwUAA4IBAQAqqaY26IX44fSi3YbC0fSufNFGjAlSzc+MjuFwqEOR\n" +
                "OjbsZbGtjTIVE81yVAbSTp1ztOmyTmL3Bjk4LnutgWXaUIm2NhKXVtOt26l/OGIQ\n" +
                "JrnE5ncl5altTtAoF/3jiXiRAzr5EeLFU9udVw8GBkGmxUv2J/nOOfnR4VaBucDm\n" +
                "nfJoNPoXnQ4l0AL5Pudnv2r2Nl7I5/28f+KZzepHo5WefImmHe5J+WP8TIQAjwNC\n" +
                "v/wmOkmO42UyS/pecGH4/IUm93zJ/W8kfAVCA4fboVlR11WkuRg7EVBHsyL0IrQI\n" +
                "li+RvXWfLFl89yDmk2ieA0CMLsIvWyoBEr59piMg0sKM\n" +
                "-----END CERTIFICATE-----").toByteArray())

        // Nothing catches a CertificateException here, so unparseable PEM text makes the whole
        // getHeaderOkHttpClient call throw.
        val ca = cf.generateCertificate(caInput)
        // load(null, null) initialises an empty store; setCertificateEntry throws
        // KeyStoreException on a store that was never loaded.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", ca)
        // init has to come after setCertificateEntry so the trust manager is built from a store
        // that already holds the certificate.
        tmf.init(keyStore);

        val builder = OkHttpClient().newBuilder()

        // OkHttp needs the socket factory and trust manager to agree; both come from the same
        // embedded certificate. The cast throws ClassCastException if the first manager is not an
        // X509TrustManager.
        builder.sslSocketFactory(
            getCertification().socketFactory,
            tmf.trustManagers[0] as X509TrustManager
        )
            .connectTimeout(60L, TimeUnit.MINUTES)
            .readTimeout(60L, TimeUnit.MINUTES)
            .writeTimeout(60L, TimeUnit.MINUTES)
            .callTimeout(60L, TimeUnit.MINUTES)
            .retryOnConnectionFailure(false)
            .addNetworkInterceptor(object : Interceptor {
                // A network interceptor runs once for each request actually sent on the wire,
                // including redirects and other follow-ups, after OkHttp has picked the
                // connection.
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    val originalHttpUrl = request.url
                    // Logs at error level under the SERVICE tag, showing the request before it is
                    // rewritten.
                    Log.e("SERVICE", request.toString() + ", originalHttpUrl " + originalHttpUrl)

                    // Read on every request, so a value changed after the client is built still
                    // applies to later calls.
                    val token = Security.authorization

                    // These three values go into the URL query, not into headers. For example, a
                    // POST to base + loginSelfCheckout leaves as
                    // loginSelfCheckout?charset=utf-8&Content-Type=application%2Fjson&Accept=application%2Fjson.
                    // addQueryParameter appends, so existing query parameters stay and are never
                    // replaced.
                    val url: HttpUrl = originalHttpUrl.newBuilder()
                        .addQueryParameter("charset", "utf-8")
                        .addQueryParameter("Content-Type", "application/json")
                        .addQueryParameter("Accept", "application/json")
                        .build()
                    // Connection: close asks the server to drop the connection after this
                    // response, so each request opens a new one. addHeader appends, so any header
                    // of the same name already on the request is kept alongside.
                    request = request.newBuilder().addHeader("Connection", "close")
                        .addHeader("Authorization", token).url(url).build()
                    // Passes the rewritten request on down the chain and returns the server's
                    // response unchanged.
                    return chain.proceed(request)
                }
            })
        return builder.build()
    }

    /**
     * Parses the same embedded PEM text and puts the certificate in an empty in-memory KeyStore.
     * It returns a TLS SSLContext built from that store's trust managers with no key managers, so
     * no client certificate is offered. Unlike the parse in getHeaderOkHttpClient, a parse failure
     * here is only printed, and the store stays empty. The stream is closed in finally whether or
     * not parsing succeeded.
     */
    private fun getCertification(): SSLContext {
        var cert: ByteArray
        var inStream : InputStream ?= null
        var certificateFactory: CertificateFactory
        var certificate: Certificate? = null
        cert = ("-----BEGIN CERTIFICATE-----\n" +
                "MIIGHTCCBQWgAwIBAgIQAUA8hINerGmn/GvN3ZXtdTANBgkqhkiG9w0BAQsFADBc\n" +
                "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3\n" +
                "d3cuZGlnaWNlcnQuY29tMRswGQYDVQQDExJUaGF3dGUgUlNBIENBIDIwMTgwHhcN\n" +
                "MjIwODE4MDAwMDAwWhcNMjMwOTE4MjM1OTU5WjAbMRkwFwYDVQQDDBAqLmd1YXJh\n" +
                "bnkuY29tLmJyMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1nM3+zF+\n" +
                "UIGMFkQuHcGVyDj80mVoo27l4rGwEqw+B9u3BfnMU/LZ2AsVWiWTwOtNfnDPMMeM\n" +
                "vX3vC5CeYWhz1FtXUFD6rr0Io5hvSjSCpydO2WRulnTMCjkTcxmYsFl+vUz5+Xes\n" +
                "ah0K9y03Uhywead59Z7pnwMWQMlLeC3o8gBvd/ZhRAFJAm4z5yPzkJSPKQGK6Pyb\n" +
                "M2/j+aIQKJqmzt2hs4/rgo1zu0qAyJBKA3sb3SSp4o7BRNmlWkxca9w4IvDkNnVT\n" +
                "OAWTZLNU+gLmtABSAcgz7OEX8z4lxaNu9KvfNIcSDEnd64i+g3EEyIR8cbpbVNG+\n" +
                "s8Zrg2KQFRHKWQIDAQABo4IDGjCCAxYwHwYDVR0jBBgwFoAUo8heZVTlMHjBBeoH\n" +
                "CmpZzLn+3lowHQYDVR0OBBYEFICFKQhTSm2XF+j2zRsE5bxBTLqUMCsGA1UdEQQk\n" +
                "MCKCECouZ3VhcmFueS5jb20uYnKCDmd1YXJhbnkuY29tLmJyMA4GA1UdDwEB/wQE\n" +
                "AwIFoDAdBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwOgYDVR0fBDMwMTAv\n" +
                "oC2gK4YpaHR0cDovL2NkcC50aGF3dGUuY29tL1RoYXd0ZVJTQUNBMjAxOC5jcmww\n" +
                "PgYDVR0gBDcwNTAzBgZngQwBAgEwKTAnBggrBgEFBQcCARYbaHR0cDovL3d3dy5k\n" +
                "aWdpY2VydC5jb20vQ1BTMG8GCCsGAQUFBwEBBGMwYTAkBggrBgEFBQcwAYYYaHR0\n" +
                "cDovL3N0YXR1cy50aGF3dGUuY29tMDkGCCsGAQUFBzAChi1odHRwOi8vY2FjZXJ0\n" +
                "cy50aGF3dGUuY29tL1RoYXd0ZVJTQUNBMjAxOC5jcnQwCQYDVR0TBAIwADCCAX4G\n" +
                "CisGAQQB1nkCBAIEggFuBIIBagFoAHcA6D7Q2j71BjUy51covIlryQPTy9ERa+zr\n" +
                "aeF3fW0GvW4AAAGCspgNMQAABAMASDBGAiEAlND2voCq8dE1j0PySavIB5stPDUX\n" +
                "QqxaK1DyDPwjQNMCIQC+Z46Ize9KF8rrkp90+HrPL6uuWWMMZbw8TwzFLEXx+gB2\n" +
                "ADXPGRu/sWxXvw+tTG1Cy7u2JyAmUeo/4SrvqAPDO9ZMAAABgrKYDXwAAAQDAEcw\n" +
                "RQIhAL2Dsm9VU6MS1sAxxbxdgvDznCwVvF8ZYDTSc4Dv5nm1AiAX2HcDgos0xuYw\n" +
                "Dup1UXg7qe02+jy8edPX2ttn2dcuuAB1ALc++yTfnE26dfI5xbpY9Gxd/ELPep81\n" +
                "xJ4dCYEl7bSZAAABgrKYDYUAAAQDAEYwRAIgPK8+g1GmFdJcdRc5K+9Cip464W1r\n" +
                "/hdhyp9xBMAmggsCIGi8odPtRnleZK4yTsoQMLdo6POqCqTdBO4U8hQ7zDBVMA0G\n" +
                "CSqGSIb3DQEBCwUAA4IBAQAqqaY26IX44fSi3YbC0fSufNFGjAlSzc+MjuFwqEOR\n" +
                "OjbsZbGtjTIVE81yVAbSTp1ztOmyTmL3Bjk4LnutgWXaUIm2NhKXVtOt26l/OGIQ\n" +
                "JrnE5ncl5altTtAoF/3jiXiRAzr5EeLFU9udVw8GBkGmxUv2J/nOOfnR4VaBucDm\n" +
                "nfJoNPoXnQ4l0AL5Pudnv2r2Nl7I5/28f+KZzepHo5WefImmHe5J+WP8TIQAjwNC\n" +
                "v/wmOkmO42UyS/pecGH4/IUm93zJ/W8kfAVCA4fboVlR11WkuRg7EVBHsyL0IrQI\n" +
                "li+RvXWfLFl89yDmk2ieA0CMLsIvWyoBEr59piMg0sKM\n" +
                "-----END CERTIFICATE-----").toByteArray()

        inStream = ByteArrayInputStream(cert)

        certificateFactory = CertificateFactory.getInstance("X.509")
        try {
            certificate = certificateFactory.generateCertificate(inStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inStream.close()
        }

        val certKeyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        certKeyStore.load(null, null)

        if (certificate != null) {
            certKeyStore.setCertificateEntry("ca", certificate)
        }

        val trustManagerFactory: TrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        trustManagerFactory.init(certKeyStore)

        // "TLS" lets the provider negotiate whichever TLS versions it supports; the null
        // SecureRandom selects the default randomness source.
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext
    }
}
