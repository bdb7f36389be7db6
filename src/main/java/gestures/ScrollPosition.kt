/*
 * Declares ScrollPosition, a class with no members; ScrollAdapter pairs it with an offset.
 */
package gestures

class ScrollPosition
