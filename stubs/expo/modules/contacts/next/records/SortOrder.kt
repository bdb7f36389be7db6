// Stands in for Expo contacts' sort order: the contacts column to order by.
package expo.modules.contacts.next.records

enum class SortOrder(private val column: String?) {
    NONE(null),
    DISPLAY_NAME("display_name");

    fun toColumn(): String? = column
}
