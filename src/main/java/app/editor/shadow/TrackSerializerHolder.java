/*
 * Returns the shared BorderUIModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class TrackSerializerHolder {
  public final KSerializer serializer() {
      return BorderUIModelSerializer.INSTANCE;
   }
}
