package tasks

import items.ItemSet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import store.ItemStore

/** A contacts sync over [itemSet]. */
class ContactsSyncTask(@JvmField val itemSet: ItemSet)

/** Contacts query number [caseId] over [set]; it records its run in [store]. The store-first form is query -1. */
class ContactsQueryTask(set: ItemSet, private val store: ItemStore, continuation: Continuation<*>?, private val caseId: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(store: ItemStore, set: ItemSet, continuation: Continuation<*>?) : this(set, store, continuation, -1)

    override suspend fun invoke(scope: CoroutineScope) {
        store.entries += "ContactsQueryTask $caseId"
    }
}
