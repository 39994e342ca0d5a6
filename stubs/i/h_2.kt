// Stand-in name: `i.h_2` is the shrunk name of androidx.activity.ComponentDialog (beside `i.j`,
// ComponentActivity); this points it at the real class.
package i

typealias h_2 = androidx.activity.ComponentDialog
