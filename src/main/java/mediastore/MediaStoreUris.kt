package mediastore

import android.provider.MediaStore

object MediaStoreUris {
    /** Every media file on external storage. */
    @JvmField val FILES = MediaStore.Files.getContentUri("external")
}
