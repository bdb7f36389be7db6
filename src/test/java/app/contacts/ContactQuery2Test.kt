/*
 * Tests three ContactQuery2 entry points against a Robolectric contacts provider. queryContacts
 * filters, sorts and pages contacts from a ContactRepository. invokePromise runs a suspend
 * function and settles a PromiseImpl, mapping each kind of failure to a coded error. mutateWith
 * runs blocks under a PriorityMutex, where a higher priority cancels a running lower one and a
 * lower or equal one is refused.
 */
package app.contacts

import context.ConversionContext
import contacts.ContactEntry
import errors.CodedError
import exceptions.FunctionCallFailure
import expo.modules.contacts.next.records.SortOrder
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.jni.PromiseImpl
import functions.SuspendFunction
import items.WebsiteDataItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mutation.MutationPriority
import mutation.PriorityMutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.cancellation.CancellationException

@RunWith(RobolectricTestRunner::class)
class ContactQuery2Test {
    /**
     * One query object is shared by all tests; it holds no per-test data the tests rely on.
     */
    private val query = ContactQuery2()

    @Test
    fun queriesContactsByNameSortAndPage() = runBlocking {
        val resolver = contactsResolver()
        resolver.addContact("Ann", null, "ann.example")
        resolver.addContact("Bob", null, "bob.example")
        resolver.addContact("Anna", null, "anna.example", "anna2.example")
        val repository = ContactRepository(resolver)
        // Renders each entry as name plus its website URLs, e.g. "Ann[ann.example]", so whole
        // result lists compare as strings.
        fun List<Any?>.shown() = map { c -> (c as ContactEntry).displayName + c.data["websites"].orEmpty().map { (it as WebsiteDataItem).url } }
        val fields = setOf("websites")

        // The name filter ignores case, so "ANN" matches both Ann and Anna, and display-name
        // sorting puts Ann first.
        assertEquals(listOf("Ann[ann.example]", "Anna[anna.example, anna2.example]"),
            query.queryContacts(this, fields, repository, "ANN", SortOrder.DISPLAY_NAME, null, null).shown())
        assertEquals(listOf("Anna[anna.example, anna2.example]"),
            query.queryContacts(this, fields, repository, null, SortOrder.DISPLAY_NAME, 1, 1).shown())
        // With no sort the provider's insertion order stays, so Anna comes after Bob.
        assertEquals(listOf("Ann[ann.example]", "Bob[bob.example]", "Anna[anna.example, anna2.example]"),
            query.queryContacts(this, fields, repository, null, null, null, null).shown())
        // An empty field set leaves websites unloaded, hence "Bob[]"; a zero in the last paging
        // slot still returns the match.
        assertEquals(listOf("Bob[]"), query.queryContacts(this, emptySet<String>(), repository, "b", null, null, 0).shown())
        assertEquals(emptyList<String>(), query.queryContacts(this, fields, repository, "zed", null, null, null).shown())
    }

    @Test
    fun settlesPromiseWithResultOrCodedFailure() = runBlocking {
        // Each call drives invokePromise to completion in a nested runBlocking, then hands back
        // the promise so its settled code and value can be read.
        fun call(scope: CoroutineScope, args: Array<Any?>, body: suspend (Array<out Any?>) -> Any?) = PromiseImpl().also {
            runBlocking { query.invokePromise(scope, it, SuspendFunction("fetch", listOf(String::class.java), { _, a -> body(a) }), "Contacts", args, ConversionContext()) }
        }
        assertEquals("got x", call(this, arrayOf("x")) { "got " + it[0] }.value)

        val coded = CodedException("ERR_A", "a", null)
        // Table of thrown error to expected code. An empty argument array against one declared
        // String parameter must fail with ERR_ARGUMENT_COUNT before the body runs, because the
        // body's thrown!! would fail differently.
        for ((args, thrown, code) in listOf(
            Triple(arrayOf<Any?>("x"), coded, "ERR_A"),
            Triple(arrayOf<Any?>("x"), CodedError("ERR_B", "b"), "ERR_B"),
            Triple(arrayOf<Any?>("x"), IllegalStateException("c"), "ERR_UNEXPECTED"),
            Triple(arrayOf<Any?>(), null, "ERR_ARGUMENT_COUNT"),
        )) {
            val promise = call(this, args) { throw thrown!! }
            assertEquals(code, promise.code)
            val failure = promise.cause as FunctionCallFailure
            // The failure message names the call as module and function, "Contacts.fetch".
            assertTrue(failure.message!!, failure.message!!.contains("Contacts.fetch"))
            if (thrown === coded) assertSame(coded, failure.cause)
        }

        // A body that settles the promise itself and then throws makes invokePromise rethrow a
        // FunctionCallFailure instead of settling again, so the first value 1 stays.
        val settled = PromiseImpl()
        val rethrown = runCatching {
            query.invokePromise(this, settled, SuspendFunction("fetch", emptyList(), { _, _ -> settled.resolve(1); error("late") }), "Contacts", arrayOf(), ConversionContext())
        }.exceptionOrNull()
        assertTrue(rethrown is FunctionCallFailure)
        assertEquals(1, settled.value)

        // A scope whose job is already cancelled leaves the promise unsettled.
        assertFalse(call(CoroutineScope(Job().apply { cancel() }), arrayOf("x")) { "late" }.wasSettled)
    }

    @Test
    fun mutationsCancelLowerPriorityAndYieldToHigher() = runBlocking {
        val mutex = PriorityMutex()
        val running = CompletableDeferred<Unit>()
        // The low-priority block signals it is running and then suspends until cancelled, so the
        // HIGH call below must cancel it to get the mutex.
        val low = launch { query.mutateWith<Unit, Unit>(this, MutationPriority.LOW, mutex, { running.complete(Unit); awaitCancellation() }, Unit) }
        running.await()
        // Inside the HIGH block the mutex reports HIGH as the current mutation, and afterwards
        // nothing is current.
        val seen = async { query.mutateWith<Unit, Any?>(this, MutationPriority.HIGH, mutex, { mutex.currentMutation.get()?.priority }, Unit) }.await()
        assertTrue(low.isCancelled)
        assertEquals(MutationPriority.HIGH, seen)
        assertNull(mutex.currentMutation.get())

        val highRunning = CompletableDeferred<Unit>()
        val high = launch { query.mutateWith<Unit, Unit>(this, MutationPriority.HIGH, mutex, { highRunning.complete(Unit); awaitCancellation() }, Unit) }
        highRunning.await()
        // While HIGH runs, a DEFAULT request is refused with CancellationException, and the HIGH
        // job is left running.
        val refused = runCatching { query.mutateWith<Unit, Unit>(this, MutationPriority.DEFAULT, mutex, {}, Unit) }.exceptionOrNull()
        assertTrue(refused is CancellationException)
        assertFalse(high.isCancelled)
        // Cancels the still-suspended HIGH job so runBlocking can return.
        high.cancel()
    }
}
