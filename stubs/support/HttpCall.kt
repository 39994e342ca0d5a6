// Shrunk name of ktor's HttpStatement (a prepared request, executed once).
package support

typealias HttpCall = io.ktor.client.statement.HttpStatement
