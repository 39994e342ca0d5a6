// Stands in for foundation's TextContextMenuData under its shrunk name P.c_2.
package P

typealias c_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
