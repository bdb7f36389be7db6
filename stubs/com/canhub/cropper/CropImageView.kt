// Stand-in for the image cropper's crop view: it keeps what it is handed.
package com.canhub.cropper

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import cropper.CropCallback
import cropper.CropListener

class CropImageView {
    @JvmField var b0: Any? = null // the running crop job
    @JvmField var a0: Any? = null // the running load job
    @JvmField var O: CropCallback? = null
    @JvmField var N: CropListener? = null
    @JvmField var w = 0
    @JvmField var y = false
    @JvmField var z = false
    var bitmap: Bitmap? = null
    var imageUri: Uri? = null
    var cropRect: Rect? = null
    var rotatedDegrees = 0
    val cropPoints get() = FloatArray(8)
    val wholeImageRect get() = bitmap?.let { Rect(0, 0, it.width, it.height) }

    /** Hides the progress bar. */
    fun h() {}

    fun f(bitmap: Bitmap?, imageResource: Int, uri: Uri?, sampleSize: Int, degreesRotated: Int) {
        this.bitmap = bitmap
        imageUri = uri
        rotatedDegrees = degreesRotated
    }
}
