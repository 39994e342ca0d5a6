// Stands in for an unidentified library interface (R8 name U4.a_2) that TaggedWrapper implements: e() hands back an activity.
package U4

interface a_2 {
    fun e(): android.app.Activity
}
