// Stand-in for Expo UI's slot view: a named child slot of a view.
package expo.modules.ui

import android.content.Context
import expo.modules.kotlin.views.ExpoComposeView

class SlotView(context: Context, val slotName: String) : ExpoComposeView(context)
