// Stands in for Gson (toJson of an object) under the name WrapperHandler uses.
package json

typealias JsonWriter = com.google.gson.Gson
