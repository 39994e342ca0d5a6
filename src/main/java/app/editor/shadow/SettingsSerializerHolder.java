/*
 * Returns the shared TextUIModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerHolder {
  public final KSerializer serializer() {
      return TextUIModelSerializer.INSTANCE;
   }
}
