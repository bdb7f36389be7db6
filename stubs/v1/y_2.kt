// Stand-in for an obfuscated vendor (Compose) text field value.
package v1

class y_2(val mask: Int, val selection: Long, val composition: Any?)
