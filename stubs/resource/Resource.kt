// Stands in for Glide's Resource<Z> as TypedHolder uses it without a type argument.
package resource

typealias Resource = com.bumptech.glide.load.engine.Resource<*>
