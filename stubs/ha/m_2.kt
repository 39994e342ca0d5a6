// Stands in for ktor's Parameters (R8 name ha.m_2) as TaggedWrapper's encoded-parameters kind reads it: d = names.
package ha

class m_2(private val parameters: io.ktor.http.Parameters) {
    fun d(): Set<String> = parameters.names()
}
