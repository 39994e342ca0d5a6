// Stands in for the unidentified interface M5.a_2 that AppUtils implements (members as AppUtils writes them: l the version code, P the date, A a new id).
package M5

interface a_2 {
    fun A(): String

    fun B(): Boolean

    fun I()

    fun P(): String

    fun l(): Int

    fun z()
}
