// Stands in for Glide's engine Resource under its shrunk name app.ui4.C (get() is the resource).
package app.ui4

typealias C = com.bumptech.glide.load.engine.Resource<*>
