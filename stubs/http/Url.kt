// Stands in for okhttp3.HttpUrl under the name http.Url (BackgroundPanel's merged okhttp Request kind, 20).
package http

typealias Url = okhttp3.HttpUrl
