// Stands in for slf4j's Logger (R8 name Rc.b_2).
package Rc

typealias b_2 = org.slf4j.Logger
