/*
 * Loads a remote image into an ImageView with Glide and sends a Basic Authorization header built
 * by getAuthenticate. Request options from myRequestOptionGlide show white while the image loads
 * and resPlaceHolder if it fails. The optional callbacks report the result: onSuccess or onError
 * runs first, then onAny runs in either case.
 */
package com.example.app_drop_shipping.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.app_drop_shipping.App
import com.example.app_drop_shipping.R

object ImageUtil {

    /**
     * onAny suits work needed after any result, such as hiding a progress view, because both
     * listener paths call it last.
     */
    fun loadImage(imageView: ImageView, url: String,
                  onSuccess: (() -> Unit)? = null, onError: (() -> Unit)? = null,
                  onAny: (() -> Unit)? = null, resPlaceHolder: Int = R.drawable.ic_not_image) {
        val authenticate = getAuthenticate()
        Glide.with(App.context)
            .load(GlideUrl(url, authenticate))
            .format(DecodeFormat.PREFER_RGB_565)
            .apply(myRequestOptionGlide(resPlaceHolder))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onError?.invoke()
                    onAny?.invoke()
                    // Returning false leaves the request unhandled, so Glide still shows the error
                    // drawable on failure and sets the loaded drawable on success.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke()
                    onAny?.invoke()
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * A new header is built on every call, from "user:password" Base64-encoded with NO_WRAP so
     * that the header value has no line break.
     */
    private fun getAuthenticate(): LazyHeaders {
        val userName = "YOUR_USERNAME"
        val password = "YOUR_PASSWORD"
        val credentials = "$userName:$password"
        val base64EncodedCredentials: String =
            Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)

        return LazyHeaders.Builder()
            .addHeader("Authorization", "Basic $base64EncodedCredentials")
            .build()
    }

    private fun myRequestOptionGlide(resPlaceHolder: Int): RequestOptions {
        return RequestOptions().apply {
            placeholder(ColorDrawable(Color.WHITE))
            error(resPlaceHolder)
            // The memory cache stays on, but nothing is stored on disk, so an image dropped from
            // memory is downloaded again.
            skipMemoryCache(false)
            diskCacheStrategy(DiskCacheStrategy.NONE)
            // The timeout is in milliseconds, so 60000 is 60 seconds.
            timeout(60000)
        }
    }
}
