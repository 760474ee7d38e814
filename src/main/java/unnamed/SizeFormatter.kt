package unnamed

import java.util.Locale

object SizeFormatter {
    private val UNITS = arrayOf("B", "KB", "MB", "GB")

    /** A byte count as (number, unit): whole bytes below 1 KB, else two decimals in the largest unit up to GB. */
    @JvmStatic
    fun formatSize(bytes: Long): Pair<String, String> {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) bytes.toString() else String.format(Locale.US, "%.2f", value)
        return Pair(number, UNITS[unit])
    }
}
