// Stands in for R8's O3.a_2, the project's observable value (app.state.ObservableValue, which
// com.bumptech.glide.d_2.b makes) as compiled-form code casts its fields to it before collecting it.
package O3

typealias a_2 = app.state.ObservableValue<Any?>
