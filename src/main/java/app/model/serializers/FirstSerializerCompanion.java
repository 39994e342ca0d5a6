package app.model.serializers;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared TransitionListModelSerializer instance as a KSerializer.
 */
public final class FirstSerializerCompanion {
   public final KSerializer serializer() {
      return TransitionListModelSerializer.INSTANCE;
   }
}
