// Stand-in for the gesture handler's obfuscated view-manager provider: i selects the view manager.
package B9

class b_2(val i: Int)
