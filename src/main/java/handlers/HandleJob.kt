package handlers

import callbacks.CallbackAdapter
import items.ItemSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import store.ItemStore

/** Handler job number [caseId] over [set], reporting through [adapter]; it records its run in [store]. */
class HandleJob(set: ItemSet, private val store: ItemStore, adapter: CallbackAdapter, continuation: Continuation<*>?, private val caseId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.entries += "HandleJob $caseId"
    }
}
