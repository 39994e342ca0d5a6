// Stands in for the string concatenation R8 outlined (StringBuilder appends) under the name
// util.UiHelpers.
package util

object UiHelpers {
    @JvmStatic
    fun concat(first: Any?, second: Any?, third: Any?): String = "$first$second$third"
}
