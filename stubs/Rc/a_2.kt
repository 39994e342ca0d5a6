// Stands in for slf4j's ILoggerFactory (R8 name Rc.a_2): getLogger under R8's name b.
package Rc

interface a_2 : org.slf4j.ILoggerFactory {
    fun b(name: String): b_2

    override fun getLogger(name: String): org.slf4j.Logger = b(name)
}
