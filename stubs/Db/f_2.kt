// Stand-in for an obfuscated Expo file-system file: a java.io.File.
package Db

open class f_2(path: String) : java.io.File(path)
