// Stand-in for react-native-worklets' React package.
package com.swmansion.worklets

import packaging.PackageSpec

class WorkletsPackage : PackageSpec
