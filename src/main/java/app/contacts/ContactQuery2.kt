/*
 * Runs module functions for promise-based calls, serializes mutations through a priority mutex and
 * reads contacts from the Android contacts provider. invokePromise converts arguments, runs the
 * function body and settles the promise, mapping any failure to a coded exception. mutateWith
 * hands a mutation to the priority mutex, then runs the block under its lock and clears the
 * current mutation afterwards. queryContacts reads matching contact rows first, then data rows,
 * both into one accumulator that builds the result.
 */
package app.contacts

import accumulators.ContactAccumulator
import android.provider.ContactsContract
import context.ConversionContext
import cursors.rows
import errors.CodedError
import exceptions.FunctionCallFailure
import expo.modules.contacts.next.records.SortOrder
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.PromiseImpl
import functions.ArgumentConverter
import functions.SuspendFunction
import ids.ContactId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import mutation.Mutation
import mutation.MutationPriority
import mutation.PriorityMutex
import projections.ContactProjection
import promises.rejectWith
import queries.querySuspending

class ContactQuery2 {

    suspend fun invokePromise(scope: CoroutineScope, promise: PromiseImpl, function: SuspendFunction, moduleName: String, args: Array<Any?>, conversionContext: ConversionContext) {
        try {
            try {
                val convertedArgs = ArgumentConverter.convertArgs(function, args, conversionContext)
                val result = function.body(scope, convertedArgs)
                // If the scope was cancelled while the body ran, the promise is neither resolved
                // nor rejected here.
                if (scope.isActive) {
                    promise.resolve(result)
                }
            } catch (error: Throwable) {
                // CodedException passes through, CodedError is rebuilt from its code, message and
                // cause, and anything else is wrapped as UnexpectedException.
                val codedError = when (error) {
                    is CodedException -> {
                        error
                    }
                    is CodedError -> {
                        CodedException(error.code, error.message, error.cause)
                    }
                    else -> {
                        UnexpectedException(error)
                    }
                }
                // Caught by the outer handler, so the rejection carries the function and module
                // names.
                throw FunctionCallFailure(function.name, moduleName, codedError)
            }
        } catch (failure: Throwable) {
            // A promise that was already settled cannot be rejected again
            if (promise.wasSettled) {
                throw failure
            }
            // Same mapping as above, applied to the wrapped failure or to anything thrown outside
            // the inner try.
            val codedFailure = when (failure) {
                is CodedException -> {
                    failure
                }
                is CodedError -> {
                    CodedException(failure.code, failure.message, failure.cause)
                }
                else -> {
                    UnexpectedException(failure)
                }
            }
            promise.rejectWith(codedFailure)
        }
    }

    suspend fun <T, R> mutateWith(scope: CoroutineScope, priority: MutationPriority, priorityMutex: PriorityMutex, block: suspend T.() -> R, receiver: T): R {
        // Requires a Job in the scope's context; without one the non-null assertion throws.
        val job = scope.coroutineContext[Job]!!
        val mutation = Mutation(priority, job)
        PriorityMutex.tryMutateOrCancel(priorityMutex, mutation)
        val mutex = priorityMutex.mutex
        mutex.lock()
        try {
            try {
                return receiver.block()
            } finally {
                // Clear the current mutation only while it is still this one
                val currentMutation = priorityMutex.currentMutation
                // Retries only while the slot still holds this mutation; once another mutation has
                // replaced it, the loop stops and leaves that one in place.
                while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() == mutation) {
                }
            }
        } finally {
            // The outer finally unlocks even if the block or the clearing step throws.
            mutex.unlock()
        }
    }

    suspend fun queryContacts(scope: CoroutineScope, fields: Set<*>, repository: ContactRepository, name: String?, sortOrder: SortOrder?, limit: Int?, offset: Int?): List<Any?> {
        val accumulator = ContactAccumulator(fields)
        val projection = ContactProjection(fields)
        val contactsUri = ContactsContract.Contacts.CONTENT_URI
        val selection = if (name != null) {
            "display_name LIKE ?"
        } else {
            null
        }
        // Substring match: name "an" becomes "%an%", matching any display name containing "an".
        val selectionArgs: Array<String>? = if (name != null) {
            arrayOf("%" + name + "%")
        } else {
            null
        }
        val sortColumn: String? = sortOrder?.toColumn()
        val contactsCursor = repository.contentResolver.querySuspending(contactsUri, projection.contactsProjection(), selection, selectionArgs, sortColumn)
        contactsCursor.use { cursor ->
            scope.ensureActive()
            // Position just before the first requested row
            cursor.moveToPosition((offset ?: 0) - 1)
            // A null limit leaves the row count uncapped.
            val count = limit ?: Int.MAX_VALUE
            cursor.rows().take(count).forEach { _ ->
                accumulator.addContactRow(cursor)
            }
        }
        // With no paging and no name filter, null IDs are passed so the data query is built
        // without an ID list; otherwise it uses only the contacts gathered above.
        val contactIds: List<ContactId>? = if ((limit == null && offset == null) && name == null) {
            null
        } else {
            accumulator.contactsById.keys.map { ContactId(it) }
        }
        val dataUri = ContactsContract.Data.CONTENT_URI
        val dataCursor = repository.contentResolver.querySuspending(dataUri, projection.dataProjection(), projection.dataSelection(contactIds), projection.dataSelectionArgs(contactIds))
        dataCursor.use { cursor ->
            scope.ensureActive()
            cursor.rows().forEach { _ ->
                accumulator.addDataRow(cursor)
            }
        }
        return accumulator.build()
    }
}
