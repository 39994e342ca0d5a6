// Stands in for the library cache that WrapperHandler kind 6 holds as its target (nothing reads it).
package store

class EntryCache
