package screens

/** Whether a screen is attached to the window. */
enum class ActivityMode { DETACHED, ATTACHED }
