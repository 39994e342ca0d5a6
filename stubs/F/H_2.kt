// Stands in for the class R8 named F.H_2 (in Compose foundation layout's package F; which class is not told): LambdaFactory 4
// makes one with no arguments as a remembered initial, and nothing reads a member of it.
package F

class H_2
