package adapters

/** Input masks: '#' marks a position that takes a typed digit. */
object PinEntryAdapters {
    @JvmStatic
    fun isMaskSymbol(symbol: Char): Boolean = symbol == '#'
}
