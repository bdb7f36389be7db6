// Stand-in for an obfuscated helper that closes a resource after use, keeping the failure that ended the use.
package com.facebook.imagepipeline.nativecode

import java.io.Closeable

object c_2 {
    @JvmStatic
    fun q(resource: Closeable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) return resource.close()
        try {
            resource.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}
