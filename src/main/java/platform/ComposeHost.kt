/*
 * Declares ComposeHost, a class with no members, state or constructor parameters.
 */
package platform

class ComposeHost
