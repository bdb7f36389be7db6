// Stand-in for an obfuscated vendor (Compose) saveable state made of a value and a policy.
package o0

class i0_2(value: Any?, policy: Any?) : C0.t_2(value, policy)
