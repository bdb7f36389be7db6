/*
 * Maps one argument to a result through a branch fixed by caseIndex, so each instance acts as one
 * callback. Every branch first casts p1 to the type it expects, so a wrong argument throws
 * ClassCastException instead of returning a fallback. The branches compute text-selection deltas,
 * restore a scroller position, style link spans, build media records from a cursor, pack and
 * unpack float offsets, and write semantics properties. Any index not listed, including a negative
 * one, falls to the last branch, which accepts only a SemanticsReceiver.
 */
package app.util.callbacks

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.os.Build
import android.os.Bundle

import expo.modules.medialibrary.next.records.SortDescriptor
import expo.modules.notifications.UtilsKt

import org.maplibre.geojson.Geometry

import animation.Vector2
import cursors.getIntOrNull
import cursors.getLongOrNull
import geometry.Bounds
import geometry.PackedOffset
import gestures.LayoutOrientation
import holder.ValueSlot
import layout.LineRecorder
import measure.MeasureLines
import media.AudioAsset
import media.ImageAsset
import media.VideoAsset
import selection.SelectionDefaults
import selection.TextSelectionState
import semantics.AxisRange
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import app.setup.DefaultValueSupplier
import text.AnnotatedRange
import text.SpanAttributes
import text.TextLink
import units.IntDelta
import units.LayoutMetrics

/**
 * caseIndex is read on every invoke. The order of branches in the source has no effect because
 * each constant appears once.
 */
class MultiCaseFunction(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val selection = p1 as TextSelectionState
                // The low 32 bits of range are read as an Int, and the delta is that value minus
                // the start boundary, on x only. For a low half of 10 and a start boundary of 4
                // this gives IntDelta(6, 0). A null boundary makes the whole result null.
                selection.startBoundary()?.let { IntDelta((selection.range and 0xffffffffL).toInt() - it, 0) }
            }
            1 -> {
                val selection = p1 as TextSelectionState
                // Mirrors case 0 on the y axis: the end boundary minus the low half of range. A
                // boundary of 15 with a low half of 10 yields IntDelta(0, 5), and a null boundary
                // yields null.
                selection.endBoundary()?.let { IntDelta(0, it - (selection.range and 0xffffffffL).toInt()) }
            }
            2 -> {
                val saved = p1 as List<*>
                // Expects the Float offset at index 0 and the vertical flag at index 1. Index 1 is
                // read first, so a list shorter than two throws IndexOutOfBoundsException before
                // any cast.
                val isVertical = saved[1] as Boolean
                val orientation = if (isVertical) LayoutOrientation.Vertical else LayoutOrientation.Horizontal
                val offset = saved[0] as Float
                return ScrollerPosition(orientation, offset)
            }
            3 -> {
                val range = p1 as AnnotatedRange
                val item = range.item
                if (item is TextLink) {
                    val styles = item.styles()
                    // A second span is added only when the link has a styles object with at least
                    // one of its four styles set. It covers the same start and end and uses the
                    // base style, or a default SpanAttributes() when only the focused, hovered or
                    // pressed styles exist. Otherwise the range comes back alone in a one-element
                    // list.
                    if (!(styles == null || styles.style == null && styles.focusedStyle == null && styles.hoveredStyle == null && styles.pressedStyle == null))
                        return listOf(range, AnnotatedRange(item.styles()?.style ?: SpanAttributes(), range.start, range.end))
                }
                listOf(range)
            }
            4 -> {
                val receiver = p1 as SemanticsReceiver
                receiver.set(SemanticsKeys.markerKey, Unit)
                Unit
            }
            5 -> {
                val context = p1 as Context
                val packageManager = context.packageManager
                // The result list is presized to the query's count and keeps its order, dropping
                // only the entries the filter below rejects.
                val activities = packageManager.queryIntentActivities(Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)
                val kept = ArrayList<ResolveInfo>(activities.size)
                for (resolveInfo in activities) {
                    val packageName = context.packageName
                    // Activities in this app's own package are kept even if they are not exported.
                    // Others must be exported and either need no permission or have it granted.
                    val isOwnPackage = packageName == resolveInfo.activityInfo.packageName
                    val activityInfo = resolveInfo.activityInfo
                    if (isOwnPackage) {
                        kept.add(resolveInfo)
                    } else if (activityInfo.exported) {
                        val permission = activityInfo.permission
                        // checkSelfPermission checks this app's own grants, so a
                        // permission-guarded activity from another package is kept only once this
                        // app holds that permission.
                        if (permission == null || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                            kept.add(resolveInfo)
                        }
                    }
                }
                kept
            }
            6 -> {
                val cursor = p1 as Cursor
                val idIndex = cursor.getColumnIndexOrThrow("_id")
                val displayNameIndex = cursor.getColumnIndexOrThrow("_display_name")
                val dateTakenIndex = cursor.getColumnIndexOrThrow("datetaken")
                val dateModifiedIndex = cursor.getColumnIndexOrThrow("date_modified")
                val widthIndex = cursor.getColumnIndexOrThrow("width")
                val heightIndex = cursor.getColumnIndexOrThrow("height")
                val orientationIndex = cursor.getColumnIndexOrThrow("orientation")
                val dataIndex = cursor.getColumnIndexOrThrow("_data")
                // Each column lookup throws IllegalArgumentException if the cursor lacks that
                // column. is_favorite is looked up only on API 30 and above, so on older systems
                // favorite stays null. All values come from the cursor's current row, which must
                // already be positioned.
                val isFavoriteIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) cursor.getColumnIndexOrThrow("is_favorite") else null
                val id = cursor.getLong(idIndex)
                val displayName = cursor.getString(displayNameIndex)
                // Dates, size and orientation use the null-returning readers. id, display name and
                // path use the plain getters.
                val dateTaken = cursor.getLongOrNull(dateTakenIndex)
                val dateModified = cursor.getLongOrNull(dateModifiedIndex)
                val width = cursor.getIntOrNull(widthIndex)
                val height = cursor.getIntOrNull(heightIndex)
                val orientation = cursor.getIntOrNull(orientationIndex)
                val path = cursor.getString(dataIndex)
                val favorite = isFavoriteIndex?.let { cursor.getIntOrNull(it) }
                ImageAsset(id, displayName, dateTaken, dateModified, width, height, orientation, path, favorite)
            }
            7 -> {
                val cursor = p1 as Cursor
                val idIndex = cursor.getColumnIndexOrThrow("_id")
                val displayNameIndex = cursor.getColumnIndexOrThrow("_display_name")
                val dateTakenIndex = cursor.getColumnIndexOrThrow("datetaken")
                val dateModifiedIndex = cursor.getColumnIndexOrThrow("date_modified")
                val widthIndex = cursor.getColumnIndexOrThrow("width")
                val heightIndex = cursor.getColumnIndexOrThrow("height")
                // Unlike images, video orientation is read only on API 29 and above and is null
                // below that. is_favorite follows the same API 30 rule as for images.
                val orientationIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) cursor.getColumnIndexOrThrow("orientation") else null
                val durationIndex = cursor.getColumnIndexOrThrow("duration")
                val dataIndex = cursor.getColumnIndexOrThrow("_data")
                val isFavoriteIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) cursor.getColumnIndexOrThrow("is_favorite") else null
                val id = cursor.getLong(idIndex)
                val displayName = cursor.getString(displayNameIndex)
                val dateTaken = cursor.getLongOrNull(dateTakenIndex)
                val dateModified = cursor.getLongOrNull(dateModifiedIndex)
                val width = cursor.getIntOrNull(widthIndex)
                val height = cursor.getIntOrNull(heightIndex)
                val orientation = orientationIndex?.let { cursor.getIntOrNull(it) }
                val duration = cursor.getLongOrNull(durationIndex)
                val path = cursor.getString(dataIndex)
                val favorite = isFavoriteIndex?.let { cursor.getIntOrNull(it) }
                VideoAsset(id, displayName, dateTaken, dateModified, width, height, orientation, duration, path, favorite)
            }
            8 -> {
                val cursor = p1 as Cursor
                val idIndex = cursor.getColumnIndexOrThrow("_id")
                val displayNameIndex = cursor.getColumnIndexOrThrow("_display_name")
                val dateTakenIndex = cursor.getColumnIndexOrThrow("datetaken")
                val dateModifiedIndex = cursor.getColumnIndexOrThrow("date_modified")
                // Audio rows read no width, height or orientation, only duration on top of the
                // shared id, name, date and path columns.
                val durationIndex = cursor.getColumnIndexOrThrow("duration")
                val dataIndex = cursor.getColumnIndexOrThrow("_data")
                val isFavoriteIndex = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) cursor.getColumnIndexOrThrow("is_favorite") else null
                val id = cursor.getLong(idIndex)
                val displayName = cursor.getString(displayNameIndex)
                val dateTaken = cursor.getLongOrNull(dateTakenIndex)
                val dateModified = cursor.getLongOrNull(dateModifiedIndex)
                val duration = cursor.getLongOrNull(durationIndex)
                val path = cursor.getString(dataIndex)
                val favorite = isFavoriteIndex?.let { cursor.getIntOrNull(it) }
                AudioAsset(id, displayName, dateTaken, dateModified, duration, path, favorite)
            }
            10 -> {
                // Wraps the string in parentheses, so "abc" becomes "(abc)".
                val f = p1 as String
                "($f)"
            }
            11 -> {
                val geometry = p1 as Geometry
                com.bumptech.glide.d_2.o(geometry)
            }
            12 -> {
                val slot = p1 as ValueSlot
                slot.update(null)
                Unit
            }
            // Cases 9 and 16 use the string only for the type check and always return "?".
            9 -> {
                val f = p1 as String
                "?"
            }
            // Cases 13, 14, 18 and 27 and the fallback only check the argument's type and return
            // Unit.
            13 -> {
                val list = p1 as List<*>
                Unit
            }
            14 -> {
                val c = p1 as LayoutMetrics
                Unit
            }
            15 -> {
                // The cast is nullable, so null passes and yields true, while any non-null Bounds
                // yields false.
                val bounds = p1 as Bounds?
                bounds == null
            }
            16 -> {
                val f = p1 as String
                "?"
            }
            17 -> {
                val bundle = p1 as Bundle
                UtilsKt.a(bundle)
            }
            18 -> {
                val array = p1 as Array<*>
                Unit
            }
            // Cases 19 and 20 both return the descriptor's MediaStore query string.
            19 -> {
                val sort = p1 as SortDescriptor
                sort.toMediaStoreQueryString()
            }
            20 -> {
                val sort = p1 as SortDescriptor
                sort.toMediaStoreQueryString()
            }
            21 -> {
                val offset = p1 as PackedOffset
                // Both halves NaN means the offset is unspecified
                if ((offset.packedValue and 0x7fff_ffff_7fff_ffffL) != 0x7fc0_0000_7fc0_0000L)
                    // The mask clears both sign bits, so a negative NaN half also matches, but
                    // only the quiet-NaN pattern 0x7fc00000 counts. If just one half is NaN, the
                    // offset is still decoded. The high half becomes x and the low half y, so
                    // halves 0x3f800000 and 0x40000000 give Vector2(1.0, 2.0).
                    return Vector2(java.lang.Float.intBitsToFloat((offset.packedValue shr 32).toInt()), java.lang.Float.intBitsToFloat(offset.packedValue.toInt()))
                SelectionDefaults.unspecifiedVector
            }
            22 -> {
                val vector = p1 as Vector2
                // This is the inverse of case 21. Raw bits keep signs and NaN payloads unchanged,
                // with x in the high 32 bits and y in the low 32.
                val xBits = java.lang.Float.floatToRawIntBits(vector.x)
                // y is masked after widening because toLong sign-extends: -1.0f is 0xbf800000,
                // which widens to 0xffffffffbf800000 and would overwrite x's half without the
                // mask.
                return PackedOffset((xBits.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(vector.y).toLong() and 0xffffffffL))
            }
            23 -> {
                val recorder = p1 as LineRecorder
                // Records the upper 32 bits of the packed layout size under widthLine, so a size
                // packed as 0x00000064_00000032 records 100. offsetLine is then set to zero.
                recorder.put(MeasureLines.widthLine, recorder.layoutInfo().packedSize().shr(32).toInt())
                recorder.put(MeasureLines.offsetLine, 0.0f)
                Unit
            }
            24 -> {
                val receiver = p1 as SemanticsReceiver
                // Cases 24 and 25 set mode 0 and case 26 sets mode 1. Each makes a single call and
                // returns Unit.
                SemanticsSetters.setMode(receiver, 0)
                Unit
            }
            25 -> {
                val receiver = p1 as SemanticsReceiver
                SemanticsSetters.setMode(receiver, 0)
                Unit
            }
            26 -> {
                val receiver = p1 as SemanticsReceiver
                SemanticsSetters.setMode(receiver, 1)
                Unit
            }
            27 -> {
                val receiver = p1 as SemanticsReceiver
                Unit
            }
            28 -> {
                val receiver = p1 as SemanticsReceiver
                receiver.set(SemanticsKeys.axisRangeKey, AxisRange(DefaultValueSupplier(0xc), DefaultValueSupplier(0xc), false))
                Unit
            }
            else -> {
                val receiver = p1 as SemanticsReceiver
                Unit
            }
        }
    }
}
