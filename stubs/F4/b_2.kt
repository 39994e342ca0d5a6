// Stands in for dagger.internal.Factory (R8 name F4.b_2; Dagger is not on the class path): its one
// member is javax.inject.Provider's get().
package F4

typealias b_2 = javax.inject.Provider<Any>
