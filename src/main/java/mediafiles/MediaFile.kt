package mediafiles

/** The item a picker result is about (cross_promo MultiCaseLambda's last branch): the picker panel's media. */
typealias MediaFile = media.MediaModel
