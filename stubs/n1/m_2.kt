// Stands in for androidx.compose.ui.unit.LayoutDirection under its shrunk name n1.m_2.
package n1

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
