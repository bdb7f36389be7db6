package picker

/** An hour (0-23) and minute picked for a date. */
open class DatePickerTime(var hour: Int, var minute: Int)

/** The time picker's state, which follows the picked time. */
class TimeState(hour: Int, minute: Int) : DatePickerTime(hour, minute)

/** The range of days picked, in epoch millis. */
class DatePickerState(startMillis: Long?, endMillis: Long?) {
    var startMillis = startMillis
        private set
    var endMillis = endMillis
        private set

    /** An end needs a start no later than it; otherwise nothing changes. */
    fun setSelection(startMillis: Long?, endMillis: Long?) {
        require(endMillis == null || startMillis != null && startMillis <= endMillis) { "Invalid date range" }
        this.startMillis = startMillis
        this.endMillis = endMillis
    }
}
