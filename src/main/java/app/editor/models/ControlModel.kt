package app.editor.models

/** The text style toolbar's opacity row model (MultiLambda kind 3), the RowAttributeModel AxisLabelLambda's same row casts it to. */
typealias ControlModel = app.model2.RowAttributeModel
