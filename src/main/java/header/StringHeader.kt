/*
 * Wraps a string so that headers compare and hash by that string alone, making equal values
 * interchangeable keys.
 */
package header

class StringHeader(val value: String) {

    override fun equals(other: Any?): Boolean {
        if (other is StringHeader) {
            return this.value == other.value
        }

        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "StringHeaderFactory{value='$value'}"
    }


}
