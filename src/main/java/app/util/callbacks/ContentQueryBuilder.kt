package app.util.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import store.ItemStore

/** Options of an image crop. */
class ImageCropOptions

/** Content query number [caseId] for a crop with [options]; it records its run in [store]. */
class ContentQueryBuilder(private val store: ItemStore, options: ImageCropOptions, continuation: Continuation<*>?, private val caseId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.entries += "ContentQueryBuilder $caseId"
    }
}
