/*
 * Returns the shared LabelUIModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class ImageSerializerHolder {
  public final KSerializer serializer() {
      return LabelUIModelSerializer.INSTANCE;
   }
}
