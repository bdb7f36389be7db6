// Stand-in for an obfuscated vendor class.
package Ac

class f_2
