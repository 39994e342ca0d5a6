// androidx.sqlite's SQLiteConnection under the name database.Connection (DispatchLambda kind 0).
package database

typealias Connection = androidx.sqlite.SQLiteConnection
