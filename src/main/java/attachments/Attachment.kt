package attachments

/** An attachment whose kind's value app.callbacks.DispatchLambda 9 stores. */
class Attachment(val kind: Kind) {
    interface Kind {
        fun value(): Any?
    }
}
