package descriptors

enum class Visibility { PUBLIC }

// The third argument of a TypeRef; AnnotationArguments.EMPTY is its other name.
enum class ModuleScope { DEFAULT, EMPTY }

data class TypeRef(val type: Class<*>, val flags: Int, val scope: ModuleScope)

// Entries compare by value.
data class MetadataEntry(val flags: Int)

class PropertyDescriptor(
  val name: String,
  val visibility: Visibility,
  val annotations: Array<out TypeRef>,
  val type: TypeNode,
  val index: Int,
  val accessor: PropertyAccessor
)

// Property i sits at index i; a null slot is rejected here.
class ClassDescriptor(
  val type: Class<*>,
  val annotations: Array<out TypeRef>,
  properties: Array<out PropertyDescriptor?>,
  val metadata: Array<out MetadataEntry>
) {
  val properties: List<PropertyDescriptor> = properties.map { it!! }
}
