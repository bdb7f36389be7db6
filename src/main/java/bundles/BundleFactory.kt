package bundles

import android.os.Bundle

object BundleFactory {
    fun create() = Bundle()
}
