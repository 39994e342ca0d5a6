// Shrunk names of androidx.sqlite's SupportSQLiteQuery (f_2: f = bindTo, g = getSql, as
// TaggedWrapper's query kind implements them) and SupportSQLiteProgram (e_2, over the real program:
// d = bindLong, s = bindDouble, n = bindString, G = bindBlob, h = bindNull).
package L2

import androidx.sqlite.db.SupportSQLiteProgram

interface f_2 {
    fun f(program: e_2)

    fun g(): String
}

class e_2(private val program: SupportSQLiteProgram) {
    fun d(index: Int, value: Long) = program.bindLong(index, value)

    fun s(index: Int, value: Double) = program.bindDouble(index, value)

    fun n(index: Int, value: String) = program.bindString(index, value)

    fun G(index: Int, value: ByteArray) = program.bindBlob(index, value)

    fun h(index: Int) = program.bindNull(index)
}
