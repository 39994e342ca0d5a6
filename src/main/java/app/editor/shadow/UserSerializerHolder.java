/*
 * Returns the shared TextColorModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class UserSerializerHolder {
  public final KSerializer serializer() {
      return TextColorModelSerializer.INSTANCE;
   }
}
