// Stand-in for the screens library's activity state.
package H9

enum class p_2 { INACTIVE }
