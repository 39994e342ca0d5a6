// Stands in for Compose foundation's LazySaveableStateHolder (R8 name J.S_2; internal to foundation, so made by
// reflection): the lazy layout's saveable state holder over the parent registry, the restored values and the wrapped
// holder, as LazySaveableStateHolderProvider's remembered initializer builds it (EditorActionLambda kind 7).
package J

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

fun S_2(parentRegistry: SaveableStateRegistry?, restoredValues: Map<*, *>?, wrappedHolder: SaveableStateHolder): SaveableStateHolder =
    Class.forName("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder")
        .getDeclaredConstructor(SaveableStateRegistry::class.java, Map::class.java, SaveableStateHolder::class.java)
        .apply { isAccessible = true }
        .newInstance(parentRegistry, restoredValues, wrappedHolder) as SaveableStateHolder
