// Stands in for androidx.sqlite's FrameworkSQLiteDatabase (R8 name M2.c_2; internal to sqlite-framework): t is its
// getThreadSessionMethod lazy (private, reached by reflection), which LambdaFactory 19's beginTransaction lookup reads.
package M2

import java.lang.reflect.Method

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val t: Lazy<Method?>
        get() = Class.forName("androidx.sqlite.db.framework.FrameworkSQLiteDatabase")
            .getDeclaredField("getThreadSessionMethod\$delegate").apply { isAccessible = true }.get(null) as Lazy<Method?>
}
