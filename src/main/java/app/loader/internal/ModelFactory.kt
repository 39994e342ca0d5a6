package app.loader.internal

import app.model.Track
import kotlinx.serialization.PolymorphicSerializer

/**
 * Lazy initialiser for model serializers, switched by kind. Kind 9 is Track's serializer: Track is
 * abstract, so it is the polymorphic one.
 */
class ModelFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        9 -> PolymorphicSerializer(Track::class)
        else -> throw IllegalStateException("ModelFactory: unknown kind $kind")
    }
}
