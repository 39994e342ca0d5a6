package tasks

import androidx.sqlite.SQLiteConnection

/**
 * The billing DAO's queries (what Room generates), run by the tables' LiveData: kind 24 reads the
 * products, 22 the purchases, each row as its JSON.
 */
class Computable(val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = if (kind == 24) "SELECT json FROM product_table" else "SELECT json FROM purchase_table"
        val statement = connection.prepare(sql)
        try {
            val rows = ArrayList<String>()
            while (statement.step()) rows.add(statement.getText(0))
            return rows
        } finally {
            statement.close()
        }
    }
}
