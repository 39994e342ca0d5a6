// Shrunk name of ktor's ContentNegotiation client plugin, as TransitionViewModel installs it (d).
package M9

object h_2 {
    val d get() = plugins.Negotiation.plugin
}
