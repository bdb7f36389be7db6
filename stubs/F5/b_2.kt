// Stand-in for an obfuscated library class.
package F5

class b_2
