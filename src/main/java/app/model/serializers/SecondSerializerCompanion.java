package app.model.serializers;

import pc.a_2;

public final class SecondSerializerCompanion {
   /**
    * Returns the shared TransitionModelSerializer instance; nothing new per call.
    */
   public final a_2 serializer() {
      return TransitionModelSerializer.INSTANCE;
   }
}
