package items

import contacts.WebsiteType
import mapping.DataItem

/** A contact's website row. */
class WebsiteDataItem(val id: String, val url: String?, val type: WebsiteType) : DataItem
