// Stand-in for Expo media library's media type, with its MediaStore code.
package expo.modules.medialibrary.next.objects.wrappers

import android.provider.MediaStore.Files.FileColumns

enum class MediaType(private val code: Int) {
    IMAGE(FileColumns.MEDIA_TYPE_IMAGE), AUDIO(FileColumns.MEDIA_TYPE_AUDIO), VIDEO(FileColumns.MEDIA_TYPE_VIDEO);

    fun toMediaStoreValue() = code
}
