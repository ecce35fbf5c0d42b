package o6

/**
 * A named marker object, equal only to itself.
 */
class g0_2(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
