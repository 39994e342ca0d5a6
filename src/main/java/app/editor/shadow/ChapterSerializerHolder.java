/*
 * Returns the shared OffsetPathModelSerializer instance as this holder's serializer.
 */
package app.editor.shadow;

import kotlinx.serialization.KSerializer;

public final class ChapterSerializerHolder {
  public final KSerializer serializer() {
      return OffsetPathModelSerializer.INSTANCE;
   }
}
