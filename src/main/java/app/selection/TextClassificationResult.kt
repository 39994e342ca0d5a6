package app.selection

import android.view.textclassifier.TextClassification

/** TextClassifierHelper's cached classification: the text, its range (packed start << 32 | end) and the result. */
class TextClassificationResult(val text: CharSequence, val range: Long, val classification: TextClassification)
