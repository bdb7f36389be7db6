// Stand-in for an obfuscated Glide-packaged helper: a geometry written as GeoJSON.
package com.bumptech.glide

import org.maplibre.geojson.Geometry

object d_2 {
    @JvmStatic
    fun o(geometry: Geometry): Any? = geometry.toJson()

    /** Host-handler providers registered by the app's libraries; none here. */
    val hostHandlerProviders = ArrayList<Any>()

    @JvmStatic
    fun s(): Any? = hostHandlerProviders
}
