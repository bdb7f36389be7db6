/*
 * Reads and writes the two fields of a WatchOptions by integer position, and publishes a
 * ClassDescriptor that lists them with their types and record annotations. A caller gets a
 * property's index from the descriptor and passes it to the shared accessor. The index in each
 * PropertyDescriptor must match its when branch.
 */
package app.download

import annotations.AnnotationEntry
import callbacks.DefaultCallback
import expo.modules.filesystem.WatchOptions
import fields.RecordField
import introspection.ClassDescriptor
import introspection.PropertyAccessor
import introspection.PropertyDescriptor
import introspection.Types
import introspection.Visibility
import metadata.AnnotationArguments
import records.RecordType

class WatchOptionsAccessor : PropertyAccessor {

  // Indices follow the order of the properties in the descriptor.
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    // Any non-WatchOptions instance, null included, fails the cast. Indices other than 0 and 1
    // throw.
    0 -> (instance as WatchOptions).debounce
    1 -> (instance as WatchOptions).events
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  /**
   * Generic type arguments are erased at runtime, so the List<String>? cast below cannot check its
   * elements.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
    when (index) {
      // debounce is non-null, so a null value throws here, as does an Integer passed where a Long
      // is needed.
      0 -> (instance as WatchOptions).debounce = value as Long
      // Only the list itself is checked. A list holding non-String elements passes here and fails
      // later, when an element is used as a String.
      1 -> (instance as WatchOptions).events = value as List<String>?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    @JvmField
    val descriptor: ClassDescriptor

    init {
      val accessor = WatchOptionsAccessor()
      val arguments = AnnotationArguments.EMPTY
      val classAnnotations = arrayOf(AnnotationEntry(RecordType::class.java, 23, arguments))
      val visibility = Visibility.PUBLIC
      // The type of debounce is LONG, to match the setter's cast.
      val properties = arrayOf(
        PropertyDescriptor(
          "debounce",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.LONG,
          0,
          accessor
        ),
        PropertyDescriptor(
          "events",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.parameterizedType(List::class.java, true, listOf(Types.STRING)),
          1,
          accessor
        )
      )
      // Six distinct DefaultCallback objects, one built per slot.
      val callbacks = Array(6) { DefaultCallback(3) }
      descriptor = ClassDescriptor(WatchOptions::class.java, classAnnotations, properties, callbacks)
    }
  }
}
