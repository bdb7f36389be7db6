/*
 * Walks the property descriptors of the record accessor classes and the contact query definition,
 * checking through reflection that each property's accessor writes and reads the record field of
 * the same name at that property's index. sample builds a value for the property's type, which
 * goes in through __pika$PropertySet and is compared with both the field and __pika$PropertyGet. A
 * second test checks that out-of-range indexes and a receiver of another class are rejected.
 */
package descriptors

import app.contacts.records.*
import app.download.FileInfoAccessor
import app.download.WatchEventPayloadAccessor
import app.download.WatchOptionsAccessor
import app.download.WriteOptionsAccessor
import contacts.bridge.ContactQueryProperties
import expo.modules.contacts.next.records.fields.DateRecord.ContactDateRecord
import expo.modules.kotlin.types.ValueOrUndefined
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ClassDescriptorWalkTest {
  private val all = listOf(
    ContactDateAccessor.descriptor, ExistingAddressAccessor.descriptor, NewAddressAccessor.descriptor,
    PatchAddressAccessor.descriptor, ExistingDateProperties.descriptor, NewDateProperties.descriptor,
    PatchDateProperties.descriptor, ExistingEmailProperties.descriptor, NewEmailProperties.descriptor,
    PatchEmailProperties.descriptor, ExistingExtraNameProperties.descriptor, NewExtraNameProperties.descriptor,
    ExtraNamePatchAccessor.descriptor, PhoneExistingAccessor.descriptor, PhoneNewAccessor.descriptor,
    PhonePatchAccessor.descriptor, RelationExistingAccessor.descriptor, RelationNewAccessor.descriptor,
    RelationPatchAccessor.descriptor, ContactQueryProperties.queryDefinition, FileInfoAccessor.descriptor,
    WatchEventPayloadAccessor.descriptor, WatchOptionsAccessor.descriptor, WriteOptionsAccessor.descriptor,
  )

  /**
   * Values depend on the index and avoid a field's default (an Int is i + 7, so index 0 gives 7,
   * not 0; a Boolean is true), so a setter that does nothing fails. Any other type is taken as an
   * enum and given its last constant; for a non-enum class getEnumConstants is null and this
   * throws.
   */
  private fun sample(t: TypeNode, i: Int): Any = when (t.type) {
    String::class.java -> "v$i"
    Int::class.java -> i + 7
    Long::class.java -> i + 7L
    Boolean::class.java -> true
    Set::class.java -> setOf("s$i")
    List::class.java -> listOf("l$i")
    ValueOrUndefined::class.java -> ValueOrUndefined<Any?>()
    ContactDateRecord::class.java -> ContactDateRecord(2000, 2, 3)
    else -> t.type.enumConstants.last()
  }

  // Every property, written and read through its accessor, lands in the record's field of that
  // name; null passes exactly where the type is nullable.
  @Test fun everyPropertyReachesItsField() {
    // The 24 descriptors must describe 24 different record classes.
    assertEquals(24, all.map { it.type }.toSet().size)
    for (d in all) {
      // Each record class needs a no-argument constructor; one record is reused for all its
      // properties.
      val record = d.type.getDeclaredConstructor().newInstance()
      d.properties.forEachIndexed { i, p ->
        val at = "${d.type.name}.${p.name}"
        assertEquals(at, i, p.index)
        val field = d.type.getDeclaredField(p.name).apply { isAccessible = true }
        val value = sample(p.type, i)
        p.accessor.`__pika$PropertySet`(record, p.index, value)
        assertEquals(at, value, field.get(record))
        assertEquals(at, value, p.accessor.`__pika$PropertyGet`(record, p.index))
        if (p.type.nullable) {
          p.accessor.`__pika$PropertySet`(record, p.index, null)
          assertNull(at, field.get(record))
        } else {
          assertThrows(at, NullPointerException::class.java) { p.accessor.`__pika$PropertySet`(record, p.index, null) }
        }
      }
    }
  }

  @Test fun unknownIndexAndForeignReceiverThrow() {
    for (d in all) {
      val record = d.type.getDeclaredConstructor().newInstance()
      val accessor = d.properties[0].accessor
      val count = d.properties.size
      // An index equal to the property count, or -1, must throw IndexOutOfBoundsException whose
      // message is just that index; the first property's accessor is used for every index.
      assertEquals("$count", assertThrows(IndexOutOfBoundsException::class.java) { accessor.`__pika$PropertyGet`(record, count) }.message)
      assertEquals("-1", assertThrows(IndexOutOfBoundsException::class.java) { accessor.`__pika$PropertySet`(record, -1, null) }.message)
      assertThrows(ClassCastException::class.java) { accessor.`__pika$PropertyGet`(Any(), 0) }
      // A valid sample value is passed so that the cast of the receiver, not a null check, is what
      // fails.
      assertThrows(ClassCastException::class.java) { accessor.`__pika$PropertySet`(Any(), 0, sample(d.properties[0].type, 0)) }
    }
  }
}
