package app.callbacks

/** The HTTP client's listener slot, by kind (10 for the content client). */
class ClientConfig(val kind: Int, marker: Byte)
