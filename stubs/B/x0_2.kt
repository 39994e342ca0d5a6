// Stands in for Compose foundation's ScrollableContainerNode (internal to the library; R8 name B.x0_2):
// F is its enabled flag, as ScrollableFlagCallback kind 2 reads it.
package B

interface x0_2 {
    val F: Boolean
}
