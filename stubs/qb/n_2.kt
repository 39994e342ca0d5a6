// Stands in for an interface R8 merged into the panels beside Dagger's Factory (R8 name qb.n_2,
// WatermarkPanel's supertypes): no member of it is called or overridden there.
package qb

interface n_2
