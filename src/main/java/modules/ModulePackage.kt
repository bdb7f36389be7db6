package modules

import packaging.PackageSpec

/** One of the app's module packages, selected by [kind]. */
class ModulePackage(val kind: Int) : PackageSpec
