package app.model.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared TransitionModelSerializer instance as a KSerializer.
 */
public final class SecondSerializerCompanion {
   public final KSerializer serializer() {
      return TransitionModelSerializer.INSTANCE;
   }
}
