// Stand-in for an obfuscated library class.
package R4

class d_2
