/*
 * Returns the shared FontModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class PlaylistSerializerHolder {
  public final KSerializer serializer() {
      return FontModelSerializer.INSTANCE;
   }
}
