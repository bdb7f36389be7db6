package storage

import android.os.Environment

object MediaDirectories {
    /** The shared folder for files of [mimeType]: audio goes to music, and every other type (a null one too) to pictures, or to the camera folder when [cameraFolder] is set. */
    @JvmStatic
    fun forMimeType(mimeType: String?, cameraFolder: Boolean): String = when {
        mimeType != null && mimeType.startsWith("audio") -> Environment.DIRECTORY_MUSIC
        cameraFolder -> Environment.DIRECTORY_DCIM
        else -> Environment.DIRECTORY_PICTURES
    }
}
