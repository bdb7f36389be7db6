/*
 * Declares a PackageSpec implementation with no members of its own.
 */
package extensions

import packaging.PackageSpec

class CorePackage : PackageSpec
