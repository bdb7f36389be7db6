// Stand-in for the vendor (Compose) state saver; p restores a value from its saved form.
package q1

class Saver(val p: (Any?) -> Any?)
