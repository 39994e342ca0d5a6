// Stands in for Glide's DefaultOnHeaderDecodedListener under the name PaywallScreen uses.
package decoders

typealias DecodeHeaderListener = com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
