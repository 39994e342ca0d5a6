package model

/** A download's start and cancel buttons. */
enum class TransferAction {
    Download,
    Cancel,
}
