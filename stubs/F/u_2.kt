@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for foundation-layout's BoxWithConstraintsScopeImpl(density, constraints) (R8 name F.u_2; private there, made by reflection).
package F

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density

fun u_2(density: Density, constraints: Long): BoxWithConstraintsScope =
    Class.forName("androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl")
        .getDeclaredConstructor(Density::class.java, Long::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(density, constraints) as BoxWithConstraintsScope
