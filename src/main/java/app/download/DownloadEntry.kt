package app.download

import sources.ValueSource

/** A download whose progress or content is read from [source]. */
class DownloadEntry(val source: ValueSource)
