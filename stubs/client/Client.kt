// Stands in for ktor's HttpClient under the name client.Client (app.callbacks.DispatchLambda kind 10).
package client

typealias Client = io.ktor.client.HttpClient
