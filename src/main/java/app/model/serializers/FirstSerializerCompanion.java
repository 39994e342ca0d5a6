package app.model.serializers;

import pc.a_2;

public final class FirstSerializerCompanion {
   /**
    * Returns the shared TransitionListModelSerializer instance; nothing new per call.
    */
   public final a_2 serializer() {
      return TransitionListModelSerializer.INSTANCE;
   }
}
