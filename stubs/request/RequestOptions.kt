// Stands in for coil's coil.request.Options (the image request options a Keyer receives) under the
// plain name request.RequestOptions; its members keep coil's names (context, ...).
package request

typealias RequestOptions = coil.request.Options
