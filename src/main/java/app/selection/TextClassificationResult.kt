package app.selection

import android.view.textclassifier.TextClassification

/** What TextClassifierHelper caches: the text and range it classified, and the result. */
class TextClassificationResult(val text: CharSequence, val range: Long, val classification: TextClassification)
