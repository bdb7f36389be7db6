// Stand-in for an obfuscated library static.
package Df

object d_2 { val p = Any() }
