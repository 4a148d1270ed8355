/*
 * A single function object whose integer kind picks one of many unrelated jobs. These include
 * turning an editing state into a delete-surrounding-text command for character, word and line
 * deletion, restoring a scroller position, listing text-processing activities, parsing message and
 * account packets, masking long digit runs, stepping SQL statements, and packing or unpacking
 * two-float offsets. Each branch casts the input to the type it expects, so a caller must pair
 * each kind with its input type or get a ClassCastException. Instances are also reused as
 * callbacks, such as kind 15 as the regex replacement that masks account numbers.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import animation.Vector2
import database.DatabaseConfig
import database.DatabaseOwner
import dimensions.Dimensions
import editing.DeleteSurroundingCommand
import editing.EditAction
import editing.EditValue
import geometry.PackedOffset
import gestures.Orientation
import messages.AccountInfo
import messages.MessageEntry
import messages.Packet
import messages.ParsedPacket
import messages.ReadState
import messages.Transport
import messages.TransportSession
import node.TreeNode
import selection.EditingState
import selection.MagnifierDefaults
import semantics.SemanticsHelpers
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sqlite.SqlStatement
import textlayout.LayoutResult
import textlayout.TextRanges
import java.util.Locale

/**
 * kind is fixed at construction and read only in invoke. Any value outside 0 to 28 falls to the
 * else branch.
 */
class ActionDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * Construction from an owner always yields kind 16, the database-config branch.
     */
    constructor(owner: DatabaseOwner) : this(16)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        when (this.kind) {
            0 -> {
                val layout = input as LayoutResult
                val defaultValue = SelectionDefaults.value
                return unit
            }
            1 -> {
                val value = input as EditValue
                return unit
            }
            2 -> {
                val offset = input as EditingState
                val text = offset.buffer.text
                val selection = offset.selection
                val companion = TextRanges.initial
                // The cursor offset is the low 32 bits of the packed selection, and every deletion
                // branch reads it the same way.
                val intOffset = (selection and 0xffffffffL).toInt()
                val start = if (intOffset > 0) {
                    // With a boundary finder, the deletion start is its preceding boundary.
                    // Without one, or when it returns a negative value, the start steps back one
                    // code point, so a surrogate pair is removed whole.
                    val finder = TextOffsets.boundaryFinder()
                    if (finder != null) {
                        val found = finder.precedingBoundary(text, intOffset - 1)
                        if (found < 0) {
                            if (intOffset <= 0) -1 else Character.offsetByCodePoints(text, intOffset, -1)
                        } else {
                            found
                        }
                    } else if (intOffset > 0) {
                        Character.offsetByCodePoints(text, intOffset, -1)
                    } else {
                        -1
                    }
                } else {
                    -1
                }
                // The command deletes cursor minus start characters before the cursor and none
                // after: cursor 5 with start 3 gives DeleteSurroundingCommand(2, 0). A start of -1
                // means nothing precedes the cursor and yields null.
                return if (start == -1) null else DeleteSurroundingCommand((offset.selection and 0xffffffffL).toInt() - start, 0)
            }
            3 -> {
                val offset = input as EditingState
                val text = offset.buffer.text
                val selection = offset.selection
                val companion = TextRanges.initial
                // A result of -1 means there is no following character, so no command is built.
                // Otherwise the after-length is the distance to that offset: cursor 4 and next
                // offset 6 give (0, 2).
                val indexOf = TextOffsets.nextCharOffset((selection and 0xffffffffL).toInt(), text)
                return if (indexOf != -1) DeleteSurroundingCommand(0, indexOf - (offset.selection and 0xffffffffL).toInt()) else null
            }
            4 -> {
                val offset = input as EditingState
                // Backward word deletion: a null boundary yields null, otherwise the before-length
                // runs from the boundary up to the cursor.
                val e = offset.previousWordOffset()
                return if (e == null) {
                    null
                } else {
                    val boundary = e.toInt()
                    val selection = offset.selection
                    val companion = TextRanges.initial
                    DeleteSurroundingCommand((selection and 0xffffffffL).toInt() - boundary, 0)
                }
            }
            5 -> {
                val offset = input as EditingState
                // Forward counterpart: the after-length runs from the cursor to the next word
                // boundary.
                val d = offset.nextWordOffset()
                return if (d == null) {
                    null
                } else {
                    val boundary = d.toInt()
                    val selection = offset.selection
                    val companion = TextRanges.initial
                    DeleteSurroundingCommand(0, boundary - (selection and 0xffffffffL).toInt())
                }
            }
            6 -> {
                val offset = input as EditingState
                // Same pattern back to the line start: cursor 10 with line start 4 deletes 6
                // characters before the cursor.
                val c = offset.lineStartOffset()
                return if (c == null) {
                    null
                } else {
                    val boundary = c.toInt()
                    val selection = offset.selection
                    val companion = TextRanges.initial
                    DeleteSurroundingCommand((selection and 0xffffffffL).toInt() - boundary, 0)
                }
            }
            7 -> {
                val offset = input as EditingState
                // Measures from the cursor forward to the line end and leaves text before the
                // cursor untouched.
                val b = offset.lineEndOffset()
                return if (b == null) {
                    null
                } else {
                    val boundary = b.toInt()
                    val selection = offset.selection
                    val companion = TextRanges.initial
                    DeleteSurroundingCommand(0, boundary - (selection and 0xffffffffL).toInt())
                }
            }
            8 -> {
                val list = input as List<*>
                val saver = ScrollerPosition.saver
                // The list must hold the initial Float at index 0 and a Boolean at index 1, where
                // true means vertical. A shorter list or other element types throw.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val initial = list[0] as Float
                return ScrollerPosition(orientation, initial)
            }
            9 -> {
                val context = input as Context
                // Queries activities that handle plain-text PROCESS_TEXT and keeps the survivors
                // in the order the package manager returned them.
                val processTextIntent = Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                val queryIntentActivities: List<ResolveInfo> = context.packageManager.queryIntentActivities(processTextIntent, 0)
                val destination = ArrayList<ResolveInfo>(queryIntentActivities.size)
                for (info in queryIntentActivities) {
                    // other apps' activities must be exported and allowed for this app
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo: ActivityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            continue
                        }
                    }
                    // Activities from this app's own package skip both checks and are always kept.
                    destination.add(info)
                }
                return destination
            }
            10 -> {
                val transport = input as Transport
                // Each call wraps the transport in a new session.
                return TransportSession(transport)
            }
            11 -> {
                val packet = input as Packet
                val fields = packet.fields
                // An empty field list gives an empty entry list without any grouping.
                val emptyList: List<MessageEntry> = if (fields.isEmpty()) {
                    emptyList()
                } else {
                    // "\u0019" separates the records of a packet
                    val groups = ArrayList<List<String>>()
                    var current = ArrayList<String>()
                    for (field in fields) {
                        // A group is closed only when it has content, so leading, trailing or
                        // repeated separators never produce empty groups.
                        if (field == "\u0019") {
                            if (current.isNotEmpty()) {
                                groups.add(current)
                                current = ArrayList()
                            }
                            continue
                        }
                        current.add(field)
                    }
                    if (current.isNotEmpty()) {
                        groups.add(current)
                    }
                    val destination3 = ArrayList<MessageEntry>()
                    for (group in groups) {
                        // A record needs at least five fields and a non-blank third field as
                        // subject, or it is dropped. Field 0 is the sender, 1 the date, 3 and 4
                        // the attributes, and everything from index 5 on is joined with newlines
                        // into the body.
                        val subject = if (group.size >= 5) group[2].trim().toString() else null
                        val entry = if (subject != null && subject.length != 0) {
                            val sender = group[0].trim().toString()
                            val date = group[1].trim().toString()
                            val body = group.drop(5).joinToString("\n").trim().toString()
                            val attributes = listOf(group[3].trim().toString(), group[4].trim().toString())
                            val flag = group[4].trim().toString().uppercase(Locale.ROOT)
                            // Field 4 doubles as the read flag and is upper-cased first, so n
                            // gives UNREAD, y gives READ and anything else UNKNOWN. For example,
                            // fields [a, b, c, d, n, x, y] give subject c, body "x\ny" and UNREAD.
                            val readState = if (flag == "N") ReadState.UNREAD else if (flag == "Y") ReadState.READ else ReadState.UNKNOWN
                            MessageEntry(sender, date, subject, body, attributes, readState)
                        } else {
                            null
                        }
                        if (entry != null) {
                            destination3.add(entry)
                        }
                    }
                    destination3
                }
                return ParsedPacket(null, emptyList, 3)
            }
            12 -> {
                val packet = input as Packet
                val destination2 = ArrayList<String>()
                // Separators are dropped rather than grouped, and the result must hold exactly 15
                // fields, otherwise the account is null.
                for (field in packet.fields) {
                    if (field != "\u0019") {
                        destination2.add(field)
                    }
                }
                val data3 = if (destination2.size != 15) {
                    null
                } else {
                    val str = destination2[1].trim().toString()
                    // Every run of seven or more digits goes through the kind-15 dispatcher, so
                    // 1234567 becomes 12***67. Shorter runs are kept as they are.
                    val primaryNumber = Regex("\\d{7,}").replace(str, ActionDispatcher(15) as (MatchResult) -> CharSequence)
                    val label = destination2[3].trim().toString()
                    val category = destination2[4].trim().toString()
                    val status = destination2[5].trim().toString()
                    val str5 = destination2[6].trim().toString()
                    val secondaryNumber = Regex("\\d{7,}").replace(str5, ActionDispatcher(15) as (MatchResult) -> CharSequence)
                    val str6 = destination2[7].trim().toString()
                    val tertiaryNumber = Regex("\\d{7,}").replace(str6, ActionDispatcher(15) as (MatchResult) -> CharSequence)
                    AccountInfo(primaryNumber, label, category, status, secondaryNumber, tertiaryNumber)
                }
                return ParsedPacket(data3, null, 5)
            }
            13 -> {
                val packet = input as Packet
                val header = packet.header
                // Renders the header name, its x value and the field count, for example Name(x=3,
                // fields=15).
                return "${header.name}(x=${header.x}, fields=${packet.fields.size})"
            }
            14 -> {
                val s = (input as MatchResult).value
                // Values of up to four characters are fully starred. Longer ones keep two
                // characters at each end, so abcdef becomes ab**ef.
                return if (s.length <= 4) {
                    "*".repeat(s.length)
                } else {
                    "${s.take(2)}${"*".repeat(s.length - 4)}${s.takeLast(2)}"
                }
            }
            15 -> {
                val s = (input as MatchResult).value
                // This class passes only matches of seven or more digits here, so the star count
                // s.length - 4 is at least 3. An input shorter than four characters would make
                // repeat throw.
                return "${s.take(2)}${"*".repeat(s.length - 4)}${s.takeLast(2)}"
            }
            16 -> {
                input as DatabaseConfig
                throw NotImplementedError()
            }
            17 -> {
                // Advances the statement one row and returns step's result.
                return (input as SqlStatement).step()
            }
            18 -> {
                val statement = input as SqlStatement
                return buildList {
                    // Reads column 0 of each row until step returns false. toInt keeps only the
                    // low 32 bits, so values outside the Int range wrap.
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            19 -> {
                input as List<*>
                return unit
            }
            20 -> {
                input as EditAction
                return unit
            }
            21 -> {
                input as TreeNode
                // Every tree node is accepted.
                return true
            }
            22 -> {
                val offset = input as PackedOffset
                val packed = offset.packedValue
                // both halves NaN marks an unspecified offset
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // x comes from the high 32 bits and y from the low 32 bits, the same layout
                    // branch 23 writes.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((offset.packedValue and 0xffffffffL).toInt())
                    Vector2(x, y)
                } else {
                    MagnifierDefaults.unspecifiedVector
                }
            }
            23 -> {
                val vector = input as Vector2
                // y's raw bits are masked after widening because a negative float's bits
                // sign-extend and would overwrite x in the high half.
                val packed = (vector.x.toRawBits().toLong() shl 32) or (vector.y.toRawBits().toLong() and 0xffffffffL)
                return PackedOffset(packed)
            }
            24 -> {
                SemanticsHelpers.setIndex(input as SemanticsReceiver, 0)
                return unit
            }
            25 -> {
                input as SemanticsReceiver
                return unit
            }
            26 -> {
                val receiver = input as SemanticsReceiver
                val properties = SemanticsHelpers.properties
                val key = SemanticsKeys.flag
                val property = SemanticsHelpers.properties[5]
                receiver.set(key, true)
                return unit
            }
            27 -> {
                input as SemanticsReceiver
                val dataFr = Dimensions.defaultValue
                return unit
            }
            28 -> {
                input as TreeNode
                throw ClassCastException()
            }
            else -> {
                input as TreeNode
                throw ClassCastException()
            }
        }
    }
}
