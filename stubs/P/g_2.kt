// Stands in for foundation's TextContextMenuSession under its shrunk name P.g_2.
package P

typealias g_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
