package selection

import expo.modules.medialibrary.next.records.SortDescriptor

/** A media query: selection terms and their args, sort terms, and an optional limit and offset. */
open class QueryArgs(
    @JvmField val selections: List<String>, @JvmField val selectionArgs: List<String>,
    @JvmField val sortBy: List<SortDescriptor>, @JvmField val limit: Int?, @JvmField val offset: Int?,
)
