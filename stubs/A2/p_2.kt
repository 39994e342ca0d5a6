// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (R8 name A2.p_2): b context, c name, d callback, a useNoBackupDirectory.
package A2

import androidx.sqlite.db.SupportSQLiteOpenHelper

class p_2(configuration: SupportSQLiteOpenHelper.Configuration) {
    @JvmField val b: Any = configuration.context
    @JvmField val c: Any? = configuration.name
    @JvmField val d: Any = configuration.callback
    @JvmField val a: Boolean = configuration.useNoBackupDirectory
}
