/*
 * Reads and writes the six fields of a WatchEventPayload by integer position, and publishes a
 * ClassDescriptor that names each field, its type, its record annotation and its index. Code that
 * holds the descriptor finds a property, then calls the shared accessor's getter or setter with
 * that property's index. The when branches and the index argument of each PropertyDescriptor must
 * stay in step. All of this is built once, in the companion's init.
 */
package app.download

import annotations.AnnotationEntry
import callbacks.DefaultCallback
import expo.modules.filesystem.WatchEventPayload
import expo.modules.filesystem.WatchEventType
import fields.RecordField
import introspection.ClassDescriptor
import introspection.PropertyAccessor
import introspection.PropertyDescriptor
import introspection.Types
import introspection.Visibility
import metadata.AnnotationArguments
import records.RecordType

/**
 * Stateless, so the one instance created in the companion init is shared by every property
 * descriptor.
 */
class WatchEventPayloadAccessor : PropertyAccessor {

  // Indices follow the order of the properties in the descriptor.
  override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when (index) {
    // A null instance or one of another class fails the cast. Indices outside 0 to 5 throw with
    // the index as the message.
    0 -> (instance as WatchEventPayload).type
    1 -> (instance as WatchEventPayload).path
    2 -> (instance as WatchEventPayload).isDirectory
    3 -> (instance as WatchEventPayload).nativeEventFlags
    4 -> (instance as WatchEventPayload).newPath
    5 -> (instance as WatchEventPayload).newPathIsDirectory
    else -> throw IndexOutOfBoundsException(index.toString())
  }

  override fun `__pika$PropertySet`(instance: Any, index: Int, value: Any?) {
    when (index) {
      // The first four fields are non-null, so indices 0 to 3 reject a null value at the cast.
      0 -> (instance as WatchEventPayload).type = value as WatchEventType
      1 -> (instance as WatchEventPayload).path = value as String
      2 -> (instance as WatchEventPayload).isDirectory = value as Boolean
      // The cast needs a boxed Integer: passing a Long 1L for nativeEventFlags throws rather than
      // narrowing.
      3 -> (instance as WatchEventPayload).nativeEventFlags = value as Int
      // newPath and newPathIsDirectory at indices 4 and 5 accept null as well as their own type.
      4 -> (instance as WatchEventPayload).newPath = value as String?
      5 -> (instance as WatchEventPayload).newPathIsDirectory = value as Boolean?
      else -> throw IndexOutOfBoundsException(index.toString())
    }
  }

  companion object {
    /**
     * Exposes descriptor as a static field to Java callers.
     */
    @JvmField
    val descriptor: ClassDescriptor

    /**
     * Runs once on companion initialisation, so the descriptor is ready before any read.
     */
    init {
      val accessor = WatchEventPayloadAccessor()
      val arguments = AnnotationArguments.EMPTY
      // The class annotation and every field annotation share the same empty argument set.
      val classAnnotations = arrayOf(AnnotationEntry(RecordType::class.java, 23, arguments))
      val visibility = Visibility.PUBLIC
      // Each entry's type must match the setter's cast at that index. For example, type uses a
      // non-null class type for WatchEventType, and newPathIsDirectory uses NULLABLE_BOOLEAN.
      val properties = arrayOf(
        PropertyDescriptor(
          "type",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.classType(WatchEventType::class.java, false, null),
          0,
          accessor
        ),
        PropertyDescriptor(
          "path",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.STRING,
          1,
          accessor
        ),
        PropertyDescriptor(
          "isDirectory",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.BOOLEAN,
          2,
          accessor
        ),
        PropertyDescriptor(
          "nativeEventFlags",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.INT,
          3,
          accessor
        ),
        PropertyDescriptor(
          "newPath",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_STRING,
          4,
          accessor
        ),
        PropertyDescriptor(
          "newPathIsDirectory",
          visibility,
          arrayOf(AnnotationEntry(RecordField::class.java, 23, arguments)),
          Types.NULLABLE_BOOLEAN,
          5,
          accessor
        )
      )
      // Array(10) calls its builder for each slot, giving ten distinct DefaultCallback objects.
      val callbacks = Array(10) { DefaultCallback(3) }
      descriptor = ClassDescriptor(WatchEventPayload::class.java, classAnnotations, properties, callbacks)
    }
  }
}
