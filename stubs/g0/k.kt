// Stand-in for an obfuscated library static.
package g0

object k { val a = Any() }
