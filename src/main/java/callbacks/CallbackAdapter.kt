package callbacks

import items.ItemSet
import tasks.ContactsSyncTask

/** Callback number [caseId] of [sync] over [set], handed to its child jobs. */
class CallbackAdapter(set: ItemSet, caseId: Int, sync: ContactsSyncTask)
