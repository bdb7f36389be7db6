// Stand-in for an obfuscated vendor (Compose) unit value (a Float in a).
package x

data class l(val a: Float)
