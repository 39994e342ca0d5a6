// Stands in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private there), the algorithm ValueWriter's heuristic holds.
package app.text

interface TextDirection
