/*
 * Declares an empty class that takes on the PackageSpec interface.
 */
package addons

import packaging.PackageSpec

class AddonPackage : PackageSpec
