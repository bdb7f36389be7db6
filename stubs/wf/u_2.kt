// Stand-in for an obfuscated vendor subclass of Qd.f_2.
package wf

class u_2 : Qd.f_2()
