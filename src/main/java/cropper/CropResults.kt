package cropper

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference

/** The activity's role of receiving a finished crop. */
interface CropCallback

/** The activity's role of receiving a loaded image. */
interface CropListener

class CropOptions(@JvmField val initialCropRect: Rect?, @JvmField val initialRotation: Int, @JvmField val skipEditing: Boolean)

/** A crop job's hold on its view, which may be gone when the job ends. */
open class CropActivityRef(view: CropImageView) {
    @JvmField val viewReference = WeakReference(view)
}

class CropViewRef(view: CropImageView) : CropActivityRef(view)

/** A finished crop: the cropped bitmap and where it was saved, or the error. */
open class BitmapCropResult(@JvmField val bitmap: Bitmap?, @JvmField val uri: Uri?, @JvmField val error: Exception?, @JvmField val sampleSize: Int)

/** A loaded image with the orientation read from its source. */
class UriCropResult(
    bitmap: Bitmap?, uri: Uri?, error: Exception?, sampleSize: Int,
    @JvmField val degreesRotated: Int, @JvmField val flipHorizontally: Boolean, @JvmField val flipVertically: Boolean,
) : BitmapCropResult(bitmap, uri, error, sampleSize)
