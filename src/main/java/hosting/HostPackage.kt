/*
 * A PackageSpec with no members of its own, adding nothing beyond that type.
 */
package hosting

import packaging.PackageSpec

class HostPackage : PackageSpec
