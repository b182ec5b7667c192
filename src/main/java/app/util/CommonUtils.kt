/*
 * Stateless static helpers for Java callers, most of which build strings with StringBuilder, plus
 * logging wrappers, simple arithmetic, indexing from the end of a list, canvas restore, two-key
 * map writes and queueing a player event. Each function is independent, so call order does not
 * matter.
 */
package app.util

import android.graphics.Canvas
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.o_2
import androidx.media3.common.util.ListenerSet
import com.tencent.mm.opensdk.utils.Log

object CommonUtils {
    /** Appends the exception message then logs error. */
    @JvmStatic fun logExceptionTo(e: Exception?, builder: StringBuilder, tag: String) {
        // The `e!!` throws NullPointerException before anything is logged when e is null; a null
        // message is appended as the text "null".
        builder.append(e!!.message)
        Log.e(tag, builder.toString())
    }
    @JvmStatic fun logWarningWithInt(prefix: String, value: Int, tag: String) {
        androidx.media3.common.util.Log.w(tag, StringBuilder(prefix).append(value).toString())
    }
    @JvmStatic fun logWarningWithString(prefix: String, value: String?, tag: String) {
        androidx.media3.common.util.Log.w(tag, StringBuilder(prefix).append(value).toString())
    }
    @JvmStatic fun concatStrings(prefix: String, suffix: String): String = StringBuilder(prefix).append(suffix).toString()
    /**
     * For example, scaleAndOffset(10f, 2f, 3f, 1f) gives (10 − 2) × 3 + 1 = 25.
     */
    @JvmStatic fun scaleAndOffset(base: Float, sub: Float, mul: Float, add: Float) = (base - sub) * mul + add
    /**
     * Only the first value is measured as a varint size; the rest are added as given. For example,
     * (300, 1, 2, 3) gives 2 + 1 + 2 + 3 = 8, because 300 needs two varint bytes.
     */
    @JvmStatic fun sumProtoSizes(a: Int, b: Int, c: Int, d: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d
    /**
     * This is Int arithmetic, so large hashes wrap on overflow instead of failing.
     */
    @JvmStatic fun hashCombine(text: String, prime: Int, itemCode: Int) = (text.hashCode() + prime) * itemCode
    @JvmStatic fun getArrayListFromEnd(list: ArrayList<*>, offset: Int): Any? {
        // An offset of 1 returns the last element. An offset of 0, or one larger than the size,
        // throws IndexOutOfBoundsException.
        return list[list.size - offset]
    }
    @JvmStatic fun getListFromEnd(list: List<*>, offset: Int): Any? {
        return list[list.size - offset]
    }
    @JvmStatic fun concatWithInt(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()
    @JvmStatic fun concatIntAndString(prefix: String, a: Int, b: String): String = StringBuilder(prefix).append(a).append(b).toString()
    @JvmStatic fun concatIntStringInt(prefix: String, a: Int, b: String, c: Int): String = StringBuilder(prefix).append(a).append(b).append(c).toString()
    @JvmStatic fun concatWithLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()
    @JvmStatic fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String = StringBuilder(prefix).append(fragment).append(suffix).toString()
    @JvmStatic fun concatTwo(a: String, b: String): String = a + b
    @JvmStatic fun concatThree(a: String, b: String, c: String): String = StringBuilder(a).append(b).append(c).toString()
    /**
     * Mutates the caller's builder, and the returned string holds everything in it, not only the
     * appended part.
     */
    @JvmStatic fun appendIntAndChar(builder: StringBuilder, value: Int, tail: Char): String = builder.append(value).append(tail).toString()
    @JvmStatic fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
    @JvmStatic fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String = builder.append(value).append(suffix).toString()
    @JvmStatic fun appendObjectAndString(builder: StringBuilder, obj: Any?, suffix: String): String = builder.append(obj).append(suffix).toString()
    @JvmStatic fun appendStringAndChar(builder: StringBuilder, prefix: String, tail: Char): String = builder.append(prefix).append(tail).toString()
    @JvmStatic fun appendTwoStrings(builder: StringBuilder, a: String, c: String): String = builder.append(a).append(c).toString()
    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    @JvmStatic fun newBuilder(prefix: String): StringBuilder = StringBuilder().append(prefix)
    @JvmStatic fun newBuilderWithInt(prefix: String, a: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(a).append(suffix)
    @JvmStatic fun newBuilderWithParts(prefix: String, a: Int, b: String, c: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(a).append(b).append(c).append(suffix)
    @JvmStatic fun newBuilderTwo(a: String, b: String): StringBuilder = StringBuilder().append(a).append(b)
    @JvmStatic fun newBuilderThree(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)
    /**
     * Pops every save above saveCount, so drawing state returns to what it was when that save was
     * made.
     */
    @JvmStatic fun restoreCanvas(save: Int, canvas: Canvas, saveCount: Int, trigger: Int) =
        canvas.restoreToCount(saveCount)
    /**
     * Existing values under either key are overwritten. When keyA equals keyB, b is kept because
     * it is written second.
     */
    @JvmStatic fun putTwoEntries(a: Int, map: HashMap<String, Int>, keyA: String, b: Int, keyB: String) {
        map[keyA] = a
        map[keyB] = b
    }
    /**
     * The event is only queued under writeIndex as its flag; listeners receive it when the
     * ListenerSet is flushed.
     */
    @JvmStatic fun queuePlayerEvent(player: SimpleBasePlayer.State, eventId: Int, listeners: ListenerSet<Any>, writeIndex: Int) =
        listeners.queueEvent(writeIndex, o_2(player, eventId))
}
