// Stands in for Room's SupportSQLiteConnection (a connection over a SupportSQLiteDatabase).
package driver

typealias SupportConnection = androidx.room.driver.SupportSQLiteConnection
