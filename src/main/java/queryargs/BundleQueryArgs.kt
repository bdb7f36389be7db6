package queryargs

import expo.modules.medialibrary.next.records.SortDescriptor
import selection.QueryArgs

/** The same query, sent as Bundle arguments. */
class BundleQueryArgs(selections: List<String>, selectionArgs: List<String>, sortBy: List<SortDescriptor>, limit: Int?, offset: Int?) :
    QueryArgs(selections, selectionArgs, sortBy, limit, offset)
