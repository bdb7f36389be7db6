// Stand-in for an obfuscated screens-library class.
package H9

class Q_2
