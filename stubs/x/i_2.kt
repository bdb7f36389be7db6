// Stand-in for an obfuscated vendor (Compose) class.
package x

class i_2
