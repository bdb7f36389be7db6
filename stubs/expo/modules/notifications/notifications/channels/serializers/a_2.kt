// Stand-in for an obfuscated helper that queries a resolver with Bundle arguments.
package expo.modules.notifications.notifications.channels.serializers

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle

object a_2 {
    @JvmStatic fun f(resolver: ContentResolver, uri: Uri, projection: Array<String>?, queryArgs: Bundle?) = resolver.query(uri, projection, queryArgs, null)
}
