// Stands in for Glide's Resource (here of a drawable) under the name PaywallScreen uses.
package core

typealias DrawableResource = com.bumptech.glide.load.engine.Resource<*>
