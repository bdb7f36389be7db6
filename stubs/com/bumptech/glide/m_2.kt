// Stand-in for Glide's RequestBuilder: loads a Bitmap model as a drawable fitted inside the asked size, tinted by the TINT_COLOR option.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import imageoptions.ImageOptionKeys
import java.util.concurrent.CompletableFuture
import kotlin.math.roundToInt
import request.RequestConfig

class m_2(private val context: Context) : RequestConfig() {
    var model: Any? = null

    fun a(resourceClass: Class<*>) = this

    fun y(model: Any?) = apply { this.model = model }

    fun a(config: RequestConfig) = apply { options.putAll(config.options) }

    /** The model fitted inside [width] x [height], keeping its aspect ratio. */
    fun z(width: Int, height: Int): CompletableFuture<Drawable> {
        val bitmap = model as Bitmap
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        return CompletableFuture.completedFuture(BitmapDrawable(context.resources, Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)).apply {
            (options[ImageOptionKeys.TINT_COLOR] as Int?)?.let { colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        })
    }
}
