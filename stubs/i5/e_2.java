// Stands in for Decompose's Lock (internal to it; on the JVM a plain monitor that its holders
// synchronize on): EditorContext's navigator and TaggedWrapper kind 15's relay state hold one.
package i5;

public final class e_2 {
}
