/*
 * Reads and writes the six fields of a FileInfo by integer position, and publishes a
 * ClassDescriptor that lists each field's name, type, record annotation and position. A caller
 * takes a property from the descriptor and passes its index to the getter or setter of the shared
 * accessor. The index stored in each PropertyDescriptor must equal the when branch that handles
 * it. The descriptor and the one accessor it shares are built once, when the companion object is
 * initialised.
 */
package app.download

import annotations.AnnotationEntry
import callbacks.DefaultCallback
import expo.modules.filesystem.FileInfo
import fields.RecordField
import introspection.ClassDescriptor
import introspection.PropertyAccessor
import introspection.PropertyDescriptor
import introspection.Types
import introspection.Visibility
import metadata.AnnotationArguments
import records.RecordType

/**
 * Holds no state, so the single instance made in the companion init serves every property.
 */
class FileInfoAccessor : PropertyAccessor {

  // Indices follow the order of the properties in the descriptor.
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    // An instance that is not a FileInfo, null included, fails the cast. An index outside 0 to 5
    // throws with the index as the message.
    0 -> (instance as FileInfo).exists
    1 -> (instance as FileInfo).uri
    2 -> (instance as FileInfo).md5
    3 -> (instance as FileInfo).size
    4 -> (instance as FileInfo).modificationTime
    5 -> (instance as FileInfo).creationTime
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
    when (index) {
      // exists is the only non-null field here, so a null value fails this cast instead of being
      // stored.
      0 -> (instance as FileInfo).exists = value as Boolean
      // The nullable casts accept null but need the exact boxed class: an Integer 5 passed for
      // size at index 3 fails the Long? cast, so callers must convert first.
      1 -> (instance as FileInfo).uri = value as String?
      2 -> (instance as FileInfo).md5 = value as String?
      3 -> (instance as FileInfo).size = value as Long?
      4 -> (instance as FileInfo).modificationTime = value as Long?
      5 -> (instance as FileInfo).creationTime = value as Long?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    /**
     * Exposes descriptor as a plain static field to Java callers.
     */
    @JvmField
    val descriptor: ClassDescriptor

    /**
     * Runs once, when the companion is initialised, so descriptor is complete before anyone can
     * read it.
     */
    init {
      val accessor = FileInfoAccessor()
      // One empty argument set backs the class annotation and every field annotation.
      val arguments = AnnotationArguments.EMPTY
      val classAnnotations = arrayOf(AnnotationEntry(RecordType::class.java, 23, arguments))
      val visibility = Visibility.PUBLIC
      // Each entry's type must agree with the setter's cast at the same index: for example, size
      // is NULLABLE_LONG here and cast to Long? above.
      val properties = arrayOf(
        PropertyDescriptor(
          "exists",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.BOOLEAN,
          0,
          accessor
        ),
        PropertyDescriptor(
          "uri",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_STRING,
          1,
          accessor
        ),
        PropertyDescriptor(
          "md5",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_STRING,
          2,
          accessor
        ),
        PropertyDescriptor(
          "size",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_LONG,
          3,
          accessor
        ),
        PropertyDescriptor(
          "modificationTime",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_LONG,
          4,
          accessor
        ),
        PropertyDescriptor(
          "creationTime",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_LONG,
          5,
          accessor
        )
      )
      // Array(10) runs its builder once per slot, so the ten DefaultCallback objects are separate
      // instances.
      val callbacks = Array(10) { DefaultCallback(3) }
      descriptor = ClassDescriptor(FileInfo::class.java, classAnnotations, properties, callbacks)
    }
  }
}
