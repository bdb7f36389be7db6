/*
 * A class with no members; TextLink.Styles uses it for each of its four styles.
 */
package text

class SpanAttributes
