// Stand-in for Expo UI's date picker event: the picked date in epoch millis.
package expo.modules.ui

data class DatePickerResult(val date: Long)
