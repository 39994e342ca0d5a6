/*
 * Returns the shared ShadowUIModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializerHolder {
  public final KSerializer serializer() {
      return ShadowUIModelSerializer.INSTANCE;
   }
}
