package resolver

import android.content.ContentResolver

/** Holds the app's resolver; [contacts.ContactRepository] is the one that the app makes. */
open class ResolverHolder(@JvmField val contentResolver: ContentResolver)
