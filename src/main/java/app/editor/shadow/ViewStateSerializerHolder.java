package app.editor.shadow;

import pc.KSerializer;

public final class ViewStateSerializerHolder {
  /**
   * Returns the static lowercase field TextAdjustmentModelSerializer.instance, not an INSTANCE
   * field.
   */
  public final KSerializer serializer() {
      return TextAdjustmentModelSerializer.instance;
   }
}
