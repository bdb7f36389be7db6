/*
 * Declares a class implementing the PackageSpec interface, adding no members.
 */
package bridge

import packaging.PackageSpec

class BridgePackage : PackageSpec
