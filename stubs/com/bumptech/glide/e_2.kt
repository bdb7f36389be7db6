// Stand-in for an obfuscated Glide-packaged holder: the app's React host, once built.
package com.bumptech.glide

object e_2 {
    @JvmField
    var g: Any? = null
}
