package model

/** Where an output is shared: OTHERS is the system's share sheet (the only one the code names). */
enum class ShareType { OTHERS }
