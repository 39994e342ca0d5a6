package app.coroutines

/** EffectSelectionViewModel.selectEffect's launch: the merged suspend lambdas, whose kind 21 marks the choice as customised. */
typealias PickerCallbackCoroutine = app.export.TaskCoroutine
