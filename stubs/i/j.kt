// Stand-in name: `i.j` is the shrunk name of androidx.activity.ComponentActivity; this points it at the real class.
package i

typealias j = androidx.activity.ComponentActivity
