/*
 * Returns the shared BorderModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class CacheEntrySerializerHolder {
  public final KSerializer serializer() {
      return BorderModelSerializer.INSTANCE;
   }
}
