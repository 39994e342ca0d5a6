// ktor CIO's closeable connection parts (R8 name io.ktor.client.engine.cio.d_2; app.callbacks.DispatchLambda kind 11 closes one).
package io.ktor.client.engine.cio

typealias d_2 = java.io.Closeable
