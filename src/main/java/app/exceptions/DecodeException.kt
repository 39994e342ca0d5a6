/*
 * Wraps a custom message in a MalformedInputException whose reported input length is zero.
 */
package app.exceptions

import java.nio.charset.MalformedInputException

class DecodeException(override val message: String) : MalformedInputException(0) {

}
