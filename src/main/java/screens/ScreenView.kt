/*
 * Wraps the Android View that hosts a screen, fixed at construction.
 */
package screens

import android.view.View

class ScreenView(val hostView: View)
