// Stand-in for Reanimated's React package.
package com.swmansion.reanimated

import packaging.PackageSpec

class ReanimatedPackage : PackageSpec
