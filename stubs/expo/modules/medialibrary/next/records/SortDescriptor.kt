// Stand-in for Expo media library's sort descriptor: a column and a direction.
package expo.modules.medialibrary.next.records

class SortDescriptor(val key: String, val ascending: Boolean) {
    fun toMediaStoreQueryString() = key + if (ascending) " ASC" else " DESC"
}
