package hosting

import android.content.Context
import packaging.PackageSpec
import java.lang.ref.WeakReference

/** What the React host loads: the packages, the JavaScript entry and bundle, and the host handlers. */
class AppHostDelegate(
    val context: WeakReference<Context>,
    val packages: List<PackageSpec>,
    val jsMainModulePath: String,
    val bundleAssetName: String,
    val hostHandlers: List<*>,
)
