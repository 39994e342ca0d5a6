// Stands in for the unidentified class Bb.d_2, which AppUtils takes (and ignores) in one constructor.
package Bb

class d_2
