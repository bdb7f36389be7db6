package storage

import android.os.Environment

object MediaDirectories {
    /** The shared folder for files of [mimeType]; a null type counts as an image. The flag's meaning is not known. */
    @JvmStatic
    fun forMimeType(mimeType: String?, flag: Boolean): String = when {
        mimeType == null || mimeType.startsWith("image") -> Environment.DIRECTORY_PICTURES
        mimeType.startsWith("video") -> Environment.DIRECTORY_MOVIES
        mimeType.startsWith("audio") -> Environment.DIRECTORY_MUSIC
        else -> Environment.DIRECTORY_DOCUMENTS
    }
}
