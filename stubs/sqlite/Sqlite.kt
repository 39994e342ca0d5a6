// Stands in for androidx.sqlite's SQLiteDriver and SQLiteConnection under the names WrapperHandler
// uses (kind 7 is Room's SupportSQLiteDriver over an open helper).
package sqlite

typealias ConnectionFactory = androidx.sqlite.SQLiteDriver
typealias DbConnection = androidx.sqlite.SQLiteConnection
