/*
 * Tests MediaSuspendTask, which runs one of many actions chosen by a case number on two or three
 * arguments and a receiver. The cases use Robolectric media and contacts providers, bitmaps, crop
 * views and picker state. media() fills the media files table with four rows. Refusing stands in
 * for a provider that returns no cursor and rejects batches, to drive the error paths. Cases that
 * launch jobs run with the runBlocking scope as receiver, so their order and completion can be
 * checked.
 */
package app.media.actions

import album.AlbumItem
import android.Manifest
import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.RawContacts
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import app.contacts.addContact
import app.contacts.contactsResolver
import app.util.callbacks.ImageCropOptions
import com.android.providers.media.MediaProvider
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.facebook.react.bridge.ReactApplicationContext
import contacts.ContactRepository
import cropper.BitmapCropResult
import cropper.CropActivityRef
import cropper.CropOptions
import cropper.CropViewRef
import cropper.UriCropResult
import effects.EffectHost
import effects.SecondaryEffectHost
import errors.MediaException
import expo.modules.contacts.ContactQuery
import expo.modules.image.records.ImageLoadOptions
import expo.modules.medialibrary.next.objects.wrappers.MediaType
import expo.modules.medialibrary.next.records.SortDescriptor
import expo.modules.ui.DatePickerResult
import expo.modules.ui.state.ObservableState
import image.ImageLoadRequest
import items.ItemSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import media.MediaEntry
import mediastore.MediaStoreUris
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permissions.PermissionState
import picker.DatePickerState
import picker.DatePickerTime
import picker.TimeState
import promise.ResultPromise
import queryargs.BundleQueryArgs
import querying.QueryException
import security.PermissionException
import selection.QueryArgs
import store.ItemStore
import targets.EffectTarget
import tasks.ContactsSyncTask
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MediaSuspendTaskTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val resolver: ContentResolver get() = app.contentResolver
    /**
     * The continuation ignores its result; each case's return value is taken straight from invoke.
     */
    private val done = Continuation<Any?>(EmptyCoroutineContext) {}
    /**
     * A scope with a live job; cancelled scopes are built per test where needed.
     */
    private val live = CoroutineScope(Job())

    /**
     * Builds the task as (input, first, second, null, case) and invokes it on the receiver.
     */
    private fun run(case: Int, first: Any?, second: Any?, input: Any? = null, receiver: Any? = live) =
        MediaSuspendTask(input, first, second, null, case).invoke(receiver, done)

    /** The media provider stand-in with files (id: type, bucket, mime): 1 image b1, 2 video b1, 3 image b2, 4 audio b1. */
    private fun media(): ContentResolver {
        Robolectric.buildContentProvider(MediaProvider::class.java).create(MediaStore.AUTHORITY)
        // Rows get ids 1 to 4 in this order; only index 2, id 3, gets bucket b2, and every row
        // starts in DCIM/.
        listOf(FileColumns.MEDIA_TYPE_IMAGE to "image/jpeg", FileColumns.MEDIA_TYPE_VIDEO to "video/mp4", FileColumns.MEDIA_TYPE_IMAGE to "image/png", FileColumns.MEDIA_TYPE_AUDIO to "audio/mp3").forEachIndexed { i, (type, mime) ->
            resolver.insert(MediaStoreUris.FILES, ContentValues().apply {
                put("media_type", type); put("bucket_id", if (i == 2) "b2" else "b1"); put("mime_type", mime); put("relative_path", "DCIM/")
            })
        }
        return resolver
    }

    /**
     * Reads the first column of every row and closes the cursor.
     */
    private fun column(cursor: Cursor) = cursor.use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    /**
     * Ordered by _id so each list position matches the row ids 1 to 4.
     */
    private fun paths() = column(resolver.query(MediaStoreUris.FILES, arrayOf("relative_path"), null, null, "_id")!!)

    @Test
    fun textFieldSetsTextAndMovesSelectionToEnd() {
        val text = ObservableState()
        val selection = ObservableState()
        // This constructor takes text and selection states; "héllo" has five characters, so the
        // caret lands at 5.
        MediaSuspendTask(text, selection, null, 0).invoke("héllo", done)
        assertEquals("héllo", text.value)
        assertEquals(mapOf("start" to 5, "end" to 5), selection.value)
    }

    @Test
    fun imageLoadsAtOptionsSizeTintedOnlyWithTint() {
        // A 100x50 source loaded into 20x20 bounds keeps its 2:1 aspect and comes out 20x10.
        val source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        for (tint in listOf(Color.RED, null)) {
            val request = ImageLoadRequest(ImageLoadOptions(tint, 20, 20))
            val drawable = MediaSuspendTask(ReactApplicationContext(app), source, request, null).invoke(live, done) as BitmapDrawable
            assertEquals(20 to 10, drawable.bitmap.width to drawable.bitmap.height)
            // With a tint the drawable gets an SRC_IN color filter; without one it has no filter.
            assertEquals(tint?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }, drawable.colorFilter)
        }
    }

    @Test
    fun albumMoveSetsRelativePathsOrFailsWithCode8BeforeAnyWrite() {
        media()
        val context = ReactApplicationContext(app)
        // Moving image 3 together with audio 4 fails with code 8, and the paths check shows that
        // no row was written.
        val e = assertThrows(MediaException::class.java) { run(2, "Trip", context, listOf(AlbumItem("3", "image/png"), AlbumItem("4", "audio/mp3"))) }
        assertEquals(8, e.code)
        assertEquals(List(4) { "DCIM/" }, paths())
        // Images and videos go to Pictures/<album> and audio to Music/<album>; an item with a null
        // mime type still moves.
        run(2, "Trip", context, listOf(AlbumItem("1", null), AlbumItem("2", "video/mp4")))
        run(2, "Tunes", context, listOf(AlbumItem("4", "audio/mp3")))
        // Row 3 stays in DCIM/ because the failed move wrote nothing.
        assertEquals(listOf("Pictures/Trip", "Pictures/Trip", "DCIM/", "Music/Tunes"), paths())
    }

    @Test
    fun bitmapCropGoesToLiveViewOrIsRecycled() {
        val uri = Uri.parse("file:///crop.jpg")
        for (active in listOf(true, false)) {
            val activity = CropImageActivity()
            val view = CropImageView().apply { O = activity; b0 = Any() }
            val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            // In a live scope the result goes to the activity and the view's b0 field ends null;
            // in a cancelled scope the bitmap is recycled and nothing is delivered.
            run(4, CropActivityRef(view), BitmapCropResult(bitmap, uri, null, 2), receiver = if (active) live else CoroutineScope(Job().apply { cancel() }))
            assertEquals(if (active) Triple(uri, null, 2) else null, activity.result)
            assertEquals(!active, bitmap.isRecycled)
            assertEquals(active, view.b0 == null)
        }
    }

    @Test
    fun uriCropAppliesOptionsOrReportsError() {
        val uri = Uri.parse("file:///img.jpg")
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val rect = Rect(1, 1, 3, 3)
        val activity = CropImageActivity().apply { O = CropImageView(); N = CropOptions(rect, 90, true) }
        val view = CropImageView().apply { N = activity }
        // Copies the result's rotation 180 and its two flags into the view's w, y and z, with the
        // bitmap and uri.
        run(5, CropViewRef(view), UriCropResult(bitmap, uri, null, 2, 180, true, false))
        assertEquals(listOf(180, true, false, bitmap, uri), listOf(view.w, view.y, view.z, view.bitmap, view.imageUri))
        // The activity's options rect and 90 degrees are applied to its O view, and the crop is
        // marked done.
        assertEquals(rect to 90, activity.O!!.cropRect to activity.O!!.rotatedDegrees)
        assertTrue(activity.cropped)
        val error = IllegalStateException()
        // A result that carries an error is delivered to the activity as (null, error, 1).
        run(5, CropViewRef(view), UriCropResult(null, null, error, 2, 0, false, false))
        assertEquals(Triple(null, error, 1), activity.result)
        activity.N = null
        // With the activity's N options cleared, the case fails on the unset lateinit property.
        assertThrows(UninitializedPropertyAccessException::class.java) { run(5, CropViewRef(view), UriCropResult(bitmap, uri, null, 1, 0, false, false)) }
    }

    @Test
    fun mediaListingsQueryFilesTable() {
        // Refusing returns no cursor, so the counts and lists come back as 0L, an empty list or a
        // QueryException with code 5.
        Robolectric.buildContentProvider(Refusing::class.java).create(MediaStore.AUTHORITY)
        val holder = ContactRepository(resolver)
        assertEquals(0L, run(13, holder, MediaType.IMAGE))
        assertEquals(emptyList<Any>(), run(6, resolver, "b1"))
        for (case in 11..12) assertEquals(5, assertThrows(QueryException::class.java) { run(case, resolver, arrayOf("_id"), args(case, emptyList(), null, null)) }.code)
        media()
        // Case 6 lists the b1 rows with their media types and skips id 3, which is in b2.
        assertEquals(listOf(MediaEntry(1, MediaType.IMAGE), MediaEntry(2, MediaType.VIDEO), MediaEntry(4, MediaType.AUDIO)), run(6, resolver, "b1"))
        assertEquals(4L, run(13, holder, MediaType.IMAGE))
        for (case in 11..12) {
            fun query(args: QueryArgs) = run(case, resolver, arrayOf("_id"), args) as Cursor
            // One "1" argument fills the media_type placeholder; with bucket b1 the two selections
            // together match only image 1.
            assertEquals(listOf("1"), column(query(args(case, listOf("media_type = ?", "bucket_id = 'b1'"), null, null))))
            // Images sorted by _id descending are 3 and 1; limit 1 with offset 1 skips 3 and
            // leaves 1.
            assertEquals(listOf("1"), column(query(args(case, listOf("media_type = ?"), 1, 1, listOf(SortDescriptor("_id", false))))))
            // Offset 1 with no limit drops id 1.
            assertEquals(listOf("2", "3", "4"), column(query(args(case, emptyList(), null, 1))))
            // Limit 2 with no offset keeps the first two ids.
            assertEquals(listOf("1", "2"), column(query(args(case, emptyList(), 2, null))))
        }
    }

    @Test
    fun contactsWriteStartBatchAndFetch() = runBlocking {
        contactsResolver()
        val names = listOf("Ann Lee", "Bob", "Joanna")
        for (name in names) resolver.addContact(name)
        // Case 7 writes a website data row for raw contact 1 through the ContactWriter receiver.
        run(7, ContactRecord(Website.CONTENT_ITEM_TYPE, ContentValues().apply { put(Website.URL, "ann.example") }), 1L, receiver = ContactWriter(resolver))
        val store = ItemStore()
        val sync = ContactsSyncTask(ItemSet())
        assertEquals(Unit, run(8, sync, store, receiver = this))
        assertTrue(run(9, sync.itemSet, store, receiver = this) is Job)
        // The sync cases append their job entries to the store in launch order.
        assertEquals(listOf("ContactsQueryTask 0", "CombinedJob 10", "HandleJob 26", "ContactsQueryTask 1", "ContactsQueryTask 2", "ContactsQueryTask -1"), store.entries)
        val insert = ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue("contact_id", 3).build()
        // Case 10 applies the batch and returns one result for the one operation.
        assertEquals(1, (run(10, ContactsContract.AUTHORITY, listOf(insert), resolver) as Array<*>).size)
        val results = ArrayList<Any?>()
        val promise = object : ResultPromise { override fun resolve(value: Any?) { results += value } }
        val repository = ContactRepository(resolver)
        // Each call builds a ContactQuery of page size, offset, fields, sort, name and ids, and
        // case 19 resolves one page map into results.
        fun query(vararg ids: String, name: String? = null, offset: Int = 0, size: Int = 1, sort: String? = null) = ContactQuery(size, offset, setOf("websites"), sort, name, ids.toList()).also { run(19, promise, repository, it) }
        // Id 9 does not exist, so only Ann Lee is returned and the total is 1.
        query("1", "9")
        // "ANN" matches names containing it in any case: Ann Lee and Joanna.
        query(name = "ANN")
        // Page size 1 at offset 1 gives Bob, with pages both before and after.
        query(offset = 1)
        fun page(result: Any?) = (result as Map<*, *>).let { page -> listOf((page["data"] as List<*>).map { (it as Map<*, *>)["name"] }, page["hasNextPage"], page["hasPreviousPage"], page["total"]) }
        assertEquals(listOf(listOf("Ann Lee"), false, false, 1), page(results[0]))
        assertEquals(listOf(listOf("Ann Lee", "Joanna"), false, false, 2), page(results[1]))
        assertEquals(listOf(listOf("Bob"), true, true, 3), page(results[2]))
        assertEquals(listOf(mapOf("id" to "1", "url" to "ann.example", "label" to null)), ((results[0] as Map<*, *>)["data"] as List<Map<*, *>>)[0]["websites"])
        resolver.insert(Contacts.CONTENT_URI, ContentValues().apply { put("display_name", "adam") })
        // Size 0 returns every row; an unknown sort key keeps insertion order, so adam comes last.
        query(size = 0, sort = "bogus")
        // Sorted by first name without regard to case, adam comes first, and offset 1 drops it, so
        // a previous page exists.
        query(size = 0, offset = 1, sort = "firstName")
        assertEquals(listOf(names + "adam", false, false, 4), page(results[3]))
        assertEquals(listOf(listOf("Ann Lee", "Bob", "Joanna"), false, true, 4), page(results[4]))
        // An address book past SQLite's 32766 bound arguments is still fetched whole.
        resolver.bulkInsert(Contacts.CONTENT_URI, Array(33_000) { ContentValues().apply { put("display_name", "c$it") } })
        query(size = 0)
        // The 33,000 bulk rows plus the four earlier contacts.
        assertEquals(33_004, (results[5] as Map<*, *>)["total"])
        Robolectric.buildContentProvider(Refusing::class.java).create(ContactsContract.AUTHORITY)
        // A SecurityException from the batch is wrapped as a PermissionException naming
        // WRITE_CONTACTS.
        val e = assertThrows(PermissionException::class.java) { run(10, ContactsContract.AUTHORITY, listOf(insert), resolver) }
        assertTrue(e.cause is SecurityException)
        assertEquals(Manifest.permission.WRITE_CONTACTS, e.permission)
    }

    @Test
    fun pickersCopyCombineAndSetRange() {
        // With UTC as the default zone, a midnight value plus the time of day gives exact
        // milliseconds.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val picked = DatePickerTime(14, 30)
        val time = TimeState(8, 0)
        val flag = PermissionState()
        // The first run only marks the flag initialized and leaves the time at 8:00; the second
        // run copies 14:30.
        repeat(2) {
            assertEquals(8 to 0, time.hour to time.minute)
            run(14, time, picked, flag)
            assertEquals(true, flag.initialized)
        }
        assertEquals(14 to 30, time.hour to time.minute)
        val day = 19_723L * 86_400_000
        val got = ArrayList<DatePickerResult>()
        run(17, picked, { r: DatePickerResult -> got += r }, day)
        // 14:30 is 52,200,000 ms after the start of the day.
        assertEquals(listOf(DatePickerResult(day + 52_200_000)), got)
        // Hour 24 is rejected before the callback can run.
        assertThrows(IllegalArgumentException::class.java) { run(17, DatePickerTime(24, 0), { _: DatePickerResult -> fail() }, day) }
        val range = DatePickerState(1L, 5L)
        run(18, 2L, 6L, range)
        assertEquals(2L to 6L, range.startMillis to range.endMillis)
        // A start after the end is ignored, and so is a null start, so the range stays 2 to 6.
        run(18, 9L, 3L, range)
        run(18, null, 3L, range)
        assertEquals(2L to 6L, range.startMillis to range.endMillis)
    }

    @Test
    fun childJobsLaunchInOrder() = runBlocking {
        val store = ItemStore()
        // Case 3 launches its two child jobs in order and returns a Job.
        assertTrue(run(3, store, ImageCropOptions(), receiver = this) is Job)
        assertEquals(listOf("ContentQueryBuilder 1", "ContentQueryBuilder 2"), store.entries)
        for ((case, host) in listOf(15 to EffectHost(), 16 to SecondaryEffectHost())) {
            val target = EffectTarget()
            // Cases 15 and 16 return the last launched job; nothing is applied until it is joined.
            val last = run(case, host, target, receiver = this) as Job
            assertEquals(emptyList<Any>(), target.applied)
            last.join()
            // After the join the target holds four applications, numbered 0 to 3, each paired with
            // its host.
            assertEquals(List(4) { host to it }, target.applied)
        }
    }

    private fun args(case: Int, selections: List<String>, limit: Int?, offset: Int?, sort: List<SortDescriptor> = emptyList()) =
        selections.filter { '?' in it }.map { "1" }.let { if (case == 11) QueryArgs(selections, it, sort, limit, offset) else BundleQueryArgs(selections, it, sort, limit, offset) }
}

/** A provider that gives no cursor and refuses every batch. */
class Refusing : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun applyBatch(ops: ArrayList<ContentProviderOperation>) = throw SecurityException("denied")
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
