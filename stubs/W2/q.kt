// Stands in for an unidentified library interface (R8 name W2.q) that TaggedWrapper implements; it calls no member of it.
package W2

interface q
