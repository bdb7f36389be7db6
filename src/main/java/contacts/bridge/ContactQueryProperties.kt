/*
 * Exposes the six properties of ContactQuery to a reflection layer through integer indices. The
 * companion builds one ClassDescriptor whose PropertyDescriptors each carry a name, a visibility,
 * a type and an index from 0 to 5. All six descriptors share a single ContactQueryProperties
 * accessor. Reads and writes then go through the get and set methods, which dispatch on that
 * index. The index in each descriptor and the matching when branch must therefore stay in step.
 */
package contacts.bridge

import annotations.TypeRef
import expo.modules.contacts.ContactQuery
import records.Record
import reflection.ClassDescriptor
import reflection.DefaultMetadata
import reflection.PropertyAccessor
import reflection.PropertyDescriptor
import reflection.PropertyTypes
import reflection.Visibility
import scope.ModuleScope
import types.StringType

class ContactQueryProperties : PropertyAccessor {
    /**
     * Casts the instance to ContactQuery before reading, so an instance of any other type throws
     * ClassCastException. An index outside 0 to 5 throws IndexOutOfBoundsException with the index
     * as its message.
     */
    override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? {
        return when(index) {
            0 -> (instance as ContactQuery).pageSize
            1 -> (instance as ContactQuery).pageOffset
            2 -> (instance as ContactQuery).fields
            3 -> (instance as ContactQuery).sort
            4 -> (instance as ContactQuery).name
            5 -> (instance as ContactQuery).id
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
        when(index) {
            // Indices 0 to 2 hold non-null types, so a null value there throws. The casts for
            // indices 2 and 5 do not check element types. A Long passed for index 0 fails, because
            // it is not an Int.
            0 -> (instance as ContactQuery).pageSize = value as Int
            1 -> (instance as ContactQuery).pageOffset = value as Int
            2 -> (instance as ContactQuery).fields = value as Set<String>
            3 -> (instance as ContactQuery).sort = value as String?
            4 -> (instance as ContactQuery).name = value as String?
            5 -> (instance as ContactQuery).id = value as List<String>?
            else -> throw IndexOutOfBoundsException(index.toString())
        }
    }

    companion object {
        // Descriptor of ContactQuery; each property's index matches the accessor's branches
        @JvmField
        val queryDefinition: ClassDescriptor = run {
            // One accessor is shared by all six descriptors, since it holds no state and
            // dispatches only on the index.
            val accessor = ContactQueryProperties()
            ClassDescriptor(ContactQuery::class.java, arrayOf(TypeRef(Record::class.java, 23, ModuleScope.DEFAULT)),
                arrayOf( PropertyDescriptor("pageSize", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.INT, 0, accessor), PropertyDescriptor("pageOffset", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.INT, 1, accessor), PropertyDescriptor("fields", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(Set::class.java, false, listOf(PropertyTypes.STRING)), 2, accessor), PropertyDescriptor("sort", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 3, accessor), PropertyDescriptor("name", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.NULLABLE_STRING, 4, accessor), PropertyDescriptor("id", Visibility.PUBLIC, arrayOf(TypeRef(StringType::class.java, 23, ModuleScope.DEFAULT)), PropertyTypes.parameterized(List::class.java, true, listOf(PropertyTypes.STRING)), 5, accessor), ),
                DefaultMetadata.ENTRIES
            )
        }
    }
}
