/*
 * Returns the shared TextColorUIModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class ProfileSerializerHolder {
  public final KSerializer serializer() {
      return TextColorUIModelSerializer.INSTANCE;
   }
}
