// Stand-in for an obfuscated vendor (Compose) pair of unit values.
package x

data class m_2(val a: Float, val b: Float)
