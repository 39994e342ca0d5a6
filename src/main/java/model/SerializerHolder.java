/*
 * Hands out the Serializer held in SerialModel.serializerLazy through LazyValue.getValue.
 */
package model;

import base.LazyValue;

import serialization.Serializer;

public final class SerializerHolder {

	public final Serializer serializer() {
		return (Serializer) ((LazyValue) SerialModel.serializerLazy).getValue();
	}
}
