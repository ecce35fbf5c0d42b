/*
 * toString wraps the name in angle brackets, so a symbol named X prints as <X>.
 */
package threadcontext

/**
 * A named marker object, equal only to itself.
 */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
