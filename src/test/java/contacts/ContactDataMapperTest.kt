/*
 * Checks that ContactDataMapper turns a website row of id, URL, type code and label into a
 * WebsiteDataItem. Codes 1 to 7 map to shared singleton types whatever the label; the custom code
 * or an unlisted code becomes CustomWebsite with the label, or UnlabeledWebsite when the label is
 * null; a null code keeps the label in an UnknownWebsite with no code. A cursor without the type
 * column throws IllegalArgumentException.
 */
package contacts

import android.database.MatrixCursor
import android.provider.ContactsContract.CommonDataKinds.Website
import items.WebsiteDataItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactDataMapperTest {
    private fun map(type: Int?, label: String?): WebsiteDataItem {
        // The cursor uses the mapper's own projection, so each row's values must follow its column
        // order: id, URL, type, label.
        val cursor = MatrixCursor(ContactDataMapper.INSTANCE.projection)
        cursor.addRow(arrayOf<Any?>(42L, "https://example.org", type, label))
        cursor.moveToFirst()
        return ContactDataMapper.INSTANCE.fromCursor(cursor) as WebsiteDataItem
    }

    @Test
    fun mapsWebsiteRows() {
        val item = map(Website.TYPE_BLOG, null)
        // The numeric row id comes back as the string "42".
        assertEquals("42", item.id)
        assertEquals("https://example.org", item.url)
        assertSame(BlogWebsite.INSTANCE, item.type)
        assertEquals(Website.CONTENT_ITEM_TYPE, ContactDataMapper.INSTANCE.mimeType)
    }

    @Test
    fun typeCodes() {
        val shared = mapOf(Website.TYPE_HOMEPAGE to HomepageWebsite.INSTANCE, Website.TYPE_BLOG to BlogWebsite.INSTANCE,
            Website.TYPE_PROFILE to ProfileWebsite.INSTANCE, Website.TYPE_HOME to HomeWebsite.INSTANCE,
            Website.TYPE_WORK to WorkWebsite.INSTANCE, Website.TYPE_FTP to FtpWebsite.INSTANCE,
            Website.TYPE_OTHER to OtherWebsite.INSTANCE)
        assertEquals((1..7).toSet(), shared.keys)
        // For known codes the label is ignored and the shared instance is returned.
        shared.forEach { (code, type) -> assertSame(type, map(code, "ignored").type) }

        // An unlisted code such as 99 is treated like TYPE_CUSTOM, and the resulting custom type
        // reports code 0 in both cases.
        for (code in listOf(Website.TYPE_CUSTOM, 99)) {
            val custom = map(code, "Portfolio").type
            assertTrue(custom is CustomWebsite)
            assertEquals(0, custom.typeCode)
            assertEquals("Portfolio", custom.label)
            // With no label, both codes fall back to the single UnlabeledWebsite.
            assertSame(UnlabeledWebsite.INSTANCE, map(code, null).type)
        }

        val unknown = map(null, "Old")
        assertTrue(unknown.type is UnknownWebsite)
        assertNull(unknown.type.typeCode)
        assertEquals("Old", unknown.type.label)
    }

    @Test(expected = IllegalArgumentException::class)
    fun missingColumnThrows() {
        // The type column is missing from this projection.
        val cursor = MatrixCursor(arrayOf(Website._ID, Website.URL, Website.LABEL))
        cursor.addRow(arrayOf<Any?>(1L, "u", null))
        cursor.moveToFirst()
        ContactDataMapper.INSTANCE.fromCursor(cursor)
    }
}
