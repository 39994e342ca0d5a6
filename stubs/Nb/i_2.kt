// Stands in for kotlin-reflect's LockBasedStorageManager.LockBasedNotNullLazyValue (R8 name Nb.i_2):
// Nb.i_2(storageManager, computation) is storageManager.createLazyValue(computation).
package Nb

import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

fun i_2(storageManager: StorageManager, computation: () -> Any?): NotNullLazyValue<Any?> = storageManager.createLazyValue(computation)
