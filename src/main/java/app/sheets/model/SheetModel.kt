package app.sheets.model

/** app.sheets.SheetModel (what a panel's bottom sheet shows) under the name the sheet block (app/editor/ui/ComposeLambda kind 3) imports it by. */
typealias SheetModel = app.sheets.SheetModel
