// Stands in for kotlin-reflect's binary-class member annotation visitor (inner to its annotation loader) under the name PaywallScreen uses.
package visitors

/** The visitor of one member's annotations: the loader it reports to and the member's signature. */
class MemberVisitor(val owner: Any, val signature: Any)
