// Stands in for Glide's ResourceDecoderRegistry.Entry (private there): a decoder's data and resource classes.
package registry

class DecoderEntry(val dataClass: Class<*>, val resourceClass: Class<*>)
