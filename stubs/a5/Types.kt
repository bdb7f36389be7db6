// Stand-ins for obfuscated library types, used only as parameter types.
package a5

class d_2

class c_2
