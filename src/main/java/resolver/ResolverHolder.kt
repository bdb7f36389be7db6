package resolver

import android.content.ContentResolver

class ResolverHolder(@JvmField val contentResolver: ContentResolver)
