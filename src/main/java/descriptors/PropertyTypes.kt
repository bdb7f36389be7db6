/*
 * Provides ready TypeNode values for common property types, functions that build TypeNodes, and
 * one shared array of metadata entries.
 */
package descriptors

// A property's type: its class, whether it takes null, and its type arguments.
data class TypeNode(val type: Class<*>, val nullable: Boolean, val arguments: List<TypeNode> = emptyList())

object PropertyTypes {
  val INT = TypeNode(Int::class.java, false)
  val NULLABLE_INT = TypeNode(Int::class.java, true)
  val LONG = TypeNode(Long::class.java, false)
  val NULLABLE_LONG = TypeNode(Long::class.java, true)
  val BOOLEAN = TypeNode(Boolean::class.java, false)
  val NULLABLE_BOOLEAN = TypeNode(Boolean::class.java, true)
  val STRING = TypeNode(String::class.java, false)
  val NULLABLE_STRING = TypeNode(String::class.java, true)
  /**
   * identifier and text are the very STRING and NULLABLE_STRING objects under other names.
   */
  val identifier = STRING
  val text = NULLABLE_STRING

  /**
   * A null arguments list becomes empty, so of(String::class.java, false, null) equals STRING,
   * since TypeNode compares by value.
   */
  fun of(type: Class<*>, nullable: Boolean, arguments: List<TypeNode>?) = TypeNode(type, nullable, arguments.orEmpty())
  /**
   * These four delegate to of and differ only in whether arguments may be null.
   */
  fun classType(type: Class<*>, nullable: Boolean, arguments: List<TypeNode>?) = of(type, nullable, arguments)
  fun parameterized(type: Class<*>, nullable: Boolean, arguments: List<TypeNode>) = of(type, nullable, arguments)
  fun ofUndefinable(type: Class<*>, nullable: Boolean, arguments: List<TypeNode>) = of(type, nullable, arguments)
  fun parameterizedType(type: Class<*>, nullable: Boolean, arguments: List<TypeNode>) = of(type, nullable, arguments)
}

// Shared metadata for descriptors that build no array of their own; ClassDescriptor never writes it.
object DefaultMetadata {
  /**
   * Four entries, each MetadataEntry(3); defaults and METADATA return this same array, so a write
   * through one shows in all.
   */
  val ENTRIES = Array(4) { MetadataEntry(3) }
  val defaults get() = ENTRIES
  val METADATA get() = ENTRIES
}

typealias DescriptorDefaults = DefaultMetadata
