package model

/** The top bar's model LazyRowContent hands its item content (app/chart): no caller reads a field of it. */
class TopBarModel
