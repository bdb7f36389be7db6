package jobs

import callbacks.CallbackAdapter
import items.ItemSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import store.ItemStore
import tasks.ContactsSyncTask

/** Job number [caseId] of [sync], combining [set] and [store] and reporting through [adapter]; it records its run in [store]. */
class CombinedJob(
    sync: ContactsSyncTask, set: ItemSet, private val store: ItemStore,
    adapter: CallbackAdapter, continuation: Continuation<*>?, private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.entries += "CombinedJob $caseId"
    }
}
