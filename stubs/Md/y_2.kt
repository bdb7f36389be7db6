// Stand-in for an obfuscated library static.
package Md

object y_2 { val n = Any() }
