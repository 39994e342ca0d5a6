package app.json

import B5.r_2
import B5.s_2
import B5.u_2
import D5.c_2
import F5.a_2
import y5.o_2
import java.net.MalformedURLException
import java.net.UnknownHostException

/**
 * Sets values read from JSON directly on the fields of an instance made by [creator];
 * that instance is returned unchanged once all fields are read.
 * @property creator Factory for instantiating the target object
 */
class ReflectiveFieldBinding constructor(val creator: A5.r_2<*>, fields: u_2) :
    s_2(fields) {
    override fun d(): Any? = creator.c()

    override fun e(value: Any?): Any? = value

    @Throws(
        F5.c_2::class,
        IllegalAccessException::class,
        MalformedURLException::class,
        UnknownHostException::class
    )
    override fun f(target: Any?, reader: a_2, boundField: r_2) {
        val field = boundField.b
        val fieldValue = boundField.f.b(reader)
        // The value is always read first, so the reader moves past it even when the field is left
        // unset or the static-final check throws.
        if (fieldValue == null && boundField.g) {
            return
        }
        if (boundField.h) {
            val fieldName = c_2.d(field, false)
            throw o_2("Cannot set value of 'static final' $fieldName")
        }
        // A skipped null keeps whatever value the creator gave the field.
        field.set(target, fieldValue)
    }
}
