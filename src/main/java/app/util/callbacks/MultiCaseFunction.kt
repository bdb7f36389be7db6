package app.util.callbacks

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.os.Build
import android.os.Bundle

import expo.modules.medialibrary.next.records.SortDescriptor
import expo.modules.notifications.UtilsKt

import org.maplibre.geojson.Geometry

import animation.Vector2
import collections.ListFactory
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
 * Each case casts p1 to its own type, so calling a case with any other type throws
 * ClassCastException. An index with no case falls to else, which still requires a
 * SemanticsReceiver.
 */
class MultiCaseFunction(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val pair = p1 as TextSelectionState
                // Takes the low 32 bits of range minus the start boundary as a horizontal delta.
                // For example, a low half of 10 and a boundary of 4 give IntDelta(6, 0). A null
                // boundary gives null.
                pair.startBoundary()?.let { IntDelta((pair.range and 0xffffffffL).toInt() - it.toInt(), 0) }
            }
            1 -> {
                val f = p1 as TextSelectionState
                // Takes the end boundary minus the low 32 bits of range as a vertical delta. For
                // example, a boundary of 12 and a low half of 10 give IntDelta(0, 2).
                f.endBoundary()?.let { IntDelta(0, it.toInt() - (f.range and 0xffffffffL).toInt()) }
            }
            2 -> {
                // Expects at least two elements: [0] is the Float offset and [1] is the Boolean
                // vertical flag. A shorter list throws.
                val f = p1 as List<*>
                val isVertical = f[1] as Boolean
                val orientation = if (isVertical == true) LayoutOrientation.Vertical else LayoutOrientation.Horizontal
                val offset = f[0] as Float
                return ScrollerPosition(orientation, offset)
            }
            3 -> {
                val c = p1 as AnnotatedRange
                val item = c.item
                if (item is TextLink) {
                    val f = item.styles()
                    // A second range is added only if at least one style is set. If only the
                    // focused, hovered or pressed style is set, the added range gets an empty
                    // SpanAttributes.
                    if (!(f == null || f.style == null && f.focusedStyle == null && f.hoveredStyle == null && f.pressedStyle == null))
                        return ListFactory.of(arrayOf<AnnotatedRange>(c, AnnotatedRange((c.item as TextLink).styles()?.style ?: SpanAttributes(), c.start, c.end)))
                }
                ListFactory.of(arrayOf(c))
            }
            4 -> {
                val c = p1 as SemanticsReceiver
                c.set(SemanticsKeys.markerKey, Unit)
                Unit
            }
            5 -> {
                val context = p1 as Context
                val packageManager = context.packageManager
                val parsedList = packageManager.queryIntentActivities(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0)
                val newList = ArrayList<ResolveInfo>(parsedList.size)
                for (resolveInfo in parsedList) {
                    val packageName = context.packageName
                    // Activities in this app's own package are kept even if they are not exported.
                    // Others must be exported and either need no permission or have it granted (0
                    // is PERMISSION_GRANTED).
                    val isOwnPackage = packageName == resolveInfo.activityInfo.packageName
                    val activityInfo = resolveInfo.activityInfo
                    if (isOwnPackage) {
                        newList.add(resolveInfo)
                    } else if (activityInfo.exported) {
                        val p = activityInfo.permission
                        if (p == null || context.checkSelfPermission(p) == 0) {
                            newList.add(resolveInfo)
                        }
                    }
                }
                newList
            }
            6 -> {
                val cursor = p1 as Cursor
                // Each column must be in the projection, or getColumnIndexOrThrow throws
                // IllegalArgumentException.
                val columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("_id")
                val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name")
                val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("datetaken")
                val columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("date_modified")
                val columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("width")
                val columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("height")
                val columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("orientation")
                val columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("_data")
                // is_favorite is only looked up on API 30 and above. Below that, favorite is
                // always null.
                val columnIndexOrThrow9 = if (Build.VERSION.SDK_INT >= 30) cursor.getColumnIndexOrThrow("is_favorite") else null
                // Reads the current row, so the cursor must already be positioned on one.
                val id = cursor.getLong(columnIndexOrThrow1)
                val displayName = cursor.getString(columnIndexOrThrow2)
                val dateTaken = cursor.getLongOrNull(columnIndexOrThrow3)
                val dateModified = cursor.getLongOrNull(columnIndexOrThrow4)
                val width = cursor.getIntOrNull(columnIndexOrThrow5)
                val height = cursor.getIntOrNull(columnIndexOrThrow6)
                val orientation = cursor.getIntOrNull(columnIndexOrThrow7)
                val path = cursor.getString(columnIndexOrThrow8)
                val favorite = columnIndexOrThrow9?.let { cursor.getIntOrNull(it) }
                ImageAsset(id, displayName, dateTaken, dateModified, width, height, orientation, path, favorite)
            }
            7 -> {
                val cursor = p1 as Cursor
                val columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("_id")
                val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name")
                val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("datetaken")
                val columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("date_modified")
                val columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("width")
                val columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("height")
                // orientation is only looked up on API 29 and above. Below that, it is always
                // null.
                val columnIndexOrThrow7 = if (Build.VERSION.SDK_INT >= 29) cursor.getColumnIndexOrThrow("orientation") else null
                val columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("duration")
                val columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("_data")
                val columnIndexOrThrow10 = if (Build.VERSION.SDK_INT >= 30) cursor.getColumnIndexOrThrow("is_favorite") else null
                val id = cursor.getLong(columnIndexOrThrow1)
                val displayName = cursor.getString(columnIndexOrThrow2)
                val dateTaken = cursor.getLongOrNull(columnIndexOrThrow3)
                val dateModified = cursor.getLongOrNull(columnIndexOrThrow4)
                val width = cursor.getIntOrNull(columnIndexOrThrow5)
                val height = cursor.getIntOrNull(columnIndexOrThrow6)
                val orientation = columnIndexOrThrow7?.let { cursor.getIntOrNull(it) }
                val duration = cursor.getLongOrNull(columnIndexOrThrow8)
                val path = cursor.getString(columnIndexOrThrow9)
                val favorite = columnIndexOrThrow10?.let { cursor.getIntOrNull(it) }
                VideoAsset(id, displayName, dateTaken, dateModified, width, height, orientation, duration, path, favorite)
            }
            8 -> {
                val cursor = p1 as Cursor
                val columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("_id")
                val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name")
                val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("datetaken")
                val columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("date_modified")
                val columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("duration")
                val columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("_data")
                val columnIndexOrThrow7 = if (Build.VERSION.SDK_INT >= 30) cursor.getColumnIndexOrThrow("is_favorite") else null
                val id = cursor.getLong(columnIndexOrThrow1)
                val displayName = cursor.getString(columnIndexOrThrow2)
                val dateTaken = cursor.getLongOrNull(columnIndexOrThrow3)
                val dateModified = cursor.getLongOrNull(columnIndexOrThrow4)
                val duration = cursor.getLongOrNull(columnIndexOrThrow5)
                val path = cursor.getString(columnIndexOrThrow6)
                val favorite = columnIndexOrThrow7?.let { cursor.getIntOrNull(it) }
                AudioAsset(id, displayName, dateTaken, dateModified, duration, path, favorite)
            }
            10 -> {
                val f = p1 as String
                "($f)"
            }
            11 -> {
                val v = p1 as Geometry
                com.bumptech.glide.d_2.o(v)
            }
            12 -> {
                val d = p1 as ValueSlot
                d.update(null)
                Unit
            }
            9 -> {
                val f = p1 as String
                "?"
            }
            13 -> {
                val proxiedFilesList = p1 as List<*>
                Unit
            }
            14 -> {
                val c = p1 as LayoutMetrics
                Unit
            }
            15 -> {
                val listIterator = p1 as Bounds?
                listIterator == null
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
                val stringArg = p1 as Array<*>
                Unit
            }
            19 -> {
                val f = p1 as SortDescriptor
                f.toMediaStoreQueryString()
            }
            20 -> {
                val f = p1 as SortDescriptor
                f.toMediaStoreQueryString()
            }
            21 -> {
                // The mask clears the sign bit of each half, so NaN in either sign matches. Only
                // the canonical quiet-NaN pattern in both halves counts as unspecified.
                val offset = p1 as PackedOffset
                // Both halves NaN means the offset is unspecified
                if ((offset.packedValue and 0x7fff_ffff_7fff_ffffL) != 0x7fc0_0000_7fc0_0000L)
                    // The high 32 bits hold x and the low 32 bits hold y.
                    return Vector2(java.lang.Float.intBitsToFloat((offset.packedValue shr 32).toInt()), java.lang.Float.intBitsToFloat(offset.packedValue.toInt()))
                SelectionDefaults.unspecifiedVector
            }
            22 -> {
                val f = p1 as Vector2
                val xBits = java.lang.Float.floatToRawIntBits(f.x)
                // Inverse of case 21. The y bits are masked to 32 bits because a negative y would
                // otherwise sign-extend ones into the x half. For example, x=1f and y=-1f pack to
                // 0x3f800000_bf800000.
                return PackedOffset((xBits.toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f.y).toLong() and 0xffffffffL))
            }
            23 -> {
                val c = p1 as LineRecorder
                // Stores the upper 32 bits of the packed layout size.
                c.put(MeasureLines.widthLine, c.layoutInfo().packedSize().shr(32).toInt())
                c.put(MeasureLines.offsetLine, 0.0f)
                Unit
            }
            24 -> {
                val c = p1 as SemanticsReceiver
                SemanticsSetters.setMode(c, 0)
                Unit
            }
            25 -> {
                val c = p1 as SemanticsReceiver
                SemanticsSetters.setMode(c, 0)
                Unit
            }
            26 -> {
                val c = p1 as SemanticsReceiver
                SemanticsSetters.setMode(c, 1)
                Unit
            }
            27 -> {
                val d = p1 as SemanticsReceiver
                Unit
            }
            28 -> {
                val c = p1 as SemanticsReceiver
                c.set(SemanticsKeys.axisRangeKey, AxisRange(DefaultValueSupplier(0xc), DefaultValueSupplier(0xc), false))
                Unit
            }
            else -> {
                val c = p1 as SemanticsReceiver
                Unit
            }
        }
    }
}
