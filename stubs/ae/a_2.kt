// Stand-in for an obfuscated Compose supplier type: a function of no arguments.
package ae

typealias a_2<T> = () -> T
