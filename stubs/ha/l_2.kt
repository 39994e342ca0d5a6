// Stands in for ktor's StringValuesBuilder (R8 name ha.l_2) as TaggedWrapper's encoded-parameters
// kind implements it: v = appendAll, d = names.
package ha

interface l_2 {
    fun v(name: String, values: List<String>)

    fun d(): Set<String>
}
