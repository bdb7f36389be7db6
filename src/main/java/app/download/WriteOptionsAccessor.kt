/*
 * Reads and writes the two fields of a WriteOptions by integer position, and publishes a
 * ClassDescriptor that lists them with their types and record annotations. Callers take a
 * property's index from the descriptor and pass it to the shared accessor's getter or setter. Each
 * PropertyDescriptor's index must match its when branch. Everything is built once, in the
 * companion init.
 */
package app.download

import annotations.AnnotationEntry
import callbacks.DefaultCallback
import expo.modules.filesystem.EncodingType
import expo.modules.filesystem.WriteOptions
import fields.RecordField
import introspection.ClassDescriptor
import introspection.PropertyAccessor
import introspection.PropertyDescriptor
import introspection.Types
import introspection.Visibility
import metadata.AnnotationArguments
import records.RecordType

class WriteOptionsAccessor : PropertyAccessor {

  // Indices follow the order of the properties in the descriptor.
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    // A null instance, or one of another class, fails the cast. Any index other than 0 or 1 throws
    // with the index as the message.
    0 -> (instance as WriteOptions).encoding
    1 -> (instance as WriteOptions).append
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
    when (index) {
      // Both fields are non-null, so a null value fails either cast rather than being stored.
      0 -> (instance as WriteOptions).encoding = value as EncodingType
      1 -> (instance as WriteOptions).append = value as Boolean
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    /**
     * Exposes descriptor to Java callers as a static field.
     */
    @JvmField
    val descriptor: ClassDescriptor

    init {
      val accessor = WriteOptionsAccessor()
      val arguments = AnnotationArguments.EMPTY
      val classAnnotations = arrayOf(AnnotationEntry(RecordType::class.java, 23, arguments))
      val visibility = Visibility.PUBLIC
      // The types here must agree with the setter's casts: encoding uses a non-null class type for
      // EncodingType, and append uses BOOLEAN.
      val properties = arrayOf(
        PropertyDescriptor(
          "encoding",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.classType(EncodingType::class.java, false, null),
          0,
          accessor
        ),
        PropertyDescriptor(
          "append",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.BOOLEAN,
          1,
          accessor
        )
      )
      // Array(6) runs its builder for each slot, so the six DefaultCallback objects are separate
      // instances.
      val callbacks = Array(6) { DefaultCallback(3) }
      descriptor = ClassDescriptor(WriteOptions::class.java, classAnnotations, properties, callbacks)
    }
  }
}
