// Shrunk names of androidx.sqlite's SupportSQLiteOpenHelper (d_2), its Callback (b_2) and Factory (c_2: b is create, over A2.p_2, the Configuration).
package L2

import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias b_2 = SupportSQLiteOpenHelper.Callback

typealias d_2 = SupportSQLiteOpenHelper

interface c_2 : SupportSQLiteOpenHelper.Factory {
    fun b(p: A2.p_2): d_2

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = b(A2.p_2(configuration))
}
