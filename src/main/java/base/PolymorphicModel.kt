package base

import app.model.Track

/**
 * The abstract @Serializable class whose polymorphic serializer LazyInitializer (id 5) makes: Track is the only
 * abstract @Serializable class, the only kind the plugin makes a PolymorphicSerializer for.
 */
typealias PolymorphicModel = Track
