// Stands in for foundation's TextContextMenuBuilderScope under its shrunk name O.a_2 (its components list in stubs/app/denoise).
package O

typealias a_2 = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
