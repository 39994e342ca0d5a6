// Stands in for AppCompat's AlertController.AlertParams (R8 name i.d_2): dialog.AlertParams, whose
// j (mView) and f (mCancelable) are AlertAccess.Params' R8-named accessors.
package i

typealias d_2 = dialog.AlertParams
