// Stand-in for an obfuscated vendor (Compose) unit value (a Float in n).
package C1

class f_2(val n: Float) {
    constructor(n: Int) : this(n.toFloat())
}
