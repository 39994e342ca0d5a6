/*
 * Returns the shared ShadowModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class SubtitleSerializerHolder {
  public final KSerializer serializer() {
      return ShadowModelSerializer.INSTANCE;
   }
}
