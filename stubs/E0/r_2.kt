// Stand-in for the UI toolkit's modifier node: the state an element creates and updates.
package E0

abstract class r_2
