/*
 * Returns the shared TextAdjustmentModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class ViewStateSerializerHolder {
  public final KSerializer serializer() {
      return TextAdjustmentModelSerializer.INSTANCE;
   }
}
