// Stand-ins for obfuscated library classes.
package Yc

class e_2

class d_2
