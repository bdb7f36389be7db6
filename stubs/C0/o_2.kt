// Stand-in for an obfuscated vendor (Compose) class.
package C0

class o_2
