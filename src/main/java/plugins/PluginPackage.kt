/*
 * A PackageSpec with no members of its own, adding nothing beyond that type.
 */
package plugins

import packaging.PackageSpec

class PluginPackage : PackageSpec
