// Stand-in for an obfuscated vendor base class.
package Qd

open class f_2
