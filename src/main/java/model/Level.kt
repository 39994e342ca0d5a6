package model

/** The item level WatermarkPanel's text sticker slider lists (the one level the code names). */
enum class Level { INTERMEDIATE }
