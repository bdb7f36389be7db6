package album

import mediastore.MediaStoreUris

object AlbumUris {
    /** The collection of items that are neither image, video nor audio. */
    @JvmField val FALLBACK = MediaStoreUris.FILES
}
