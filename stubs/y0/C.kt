// Stands in for Compose graphics' Outline.Generic (R8 name y0.C); its path `e` is in the helpers' RenamedMembers.
package y0

typealias C = androidx.compose.ui.graphics.Outline.Generic
