// Stand-in for an obfuscated vendor class.
package K0

class b_2
