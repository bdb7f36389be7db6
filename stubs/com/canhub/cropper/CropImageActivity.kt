// Stand-in for the image cropper's activity: it keeps the result it is handed and whether it cropped.
package com.canhub.cropper

import android.net.Uri
import cropper.CropCallback
import cropper.CropListener
import cropper.CropOptions

class CropImageActivity : CropCallback, CropListener {
    @JvmField var N: CropOptions? = null
    @JvmField var O: CropImageView? = null
    var result: Triple<Uri?, Exception?, Int>? = null
    var cropped = false

    fun v(uri: Uri?, error: Exception?, sampleSize: Int) {
        result = Triple(uri, error, sampleSize)
    }

    fun s() {
        cropped = true
    }
}
