/*
 * Returns Track's KSerializer from the shared Lazy in Track.serializerLazy, which computes it on
 * first access.
 */
package app.model;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class TrackSerializers {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Track.serializerLazy).getValue();
    }

}
