/*
 * Turns a text range into a suggested selection with a TextClassifier, then leaves a
 * classification of that suggestion in the shared TextClassifierHelper cache. Build the job with
 * the range, helper and text, then call invoke from a coroutine. invoke builds the request with
 * the helper's locales and asks for a suggestion. It stores the classification either straight
 * from the suggestion or through classifyWithCache, then returns the suggested range as a b1.N_2.
 */
package app.selection

import b1.e
import b1.f
import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock

/**
 * Suggests a selection for a text range and caches the classification of the result
 */
class SelectionClassifyJob {
  private val selectionRange: Long
  private val sourceText: CharSequence
  private val helper: TextClassifierHelper

  suspend operator fun invoke(classifier: TextClassifier): b1.N_2 {
    val start = b1.N_2.f(selectionRange)
    val end = b1.N_2.e(selectionRange)
    val rawSelection = TextSelection.Request.Builder(sourceText, start, end)

    val selectionRequest = rawSelection
      .setDefaultLocales(helper.buildLocaleList())
      .apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          // Only API 31 and later pass the builder to F1.g_2.B.
          F1.g_2.B(this)
        }
      }.build()

    // On API 31+ the suggested selection may already carry its text classification;
    // otherwise the text is classified separately.
    return classifier.suggestSelection(selectionRequest).run {
      val offset = b1.E_2.b(selectionStartIndex, selectionEndIndex)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && textClassification != null) {
        helper.mutex.withLock {
          helper.cachedResult.value =
            TextClassificationResult(sourceText, offset, textClassification!!)
        }
      } else {
        helper.classifyWithCache(sourceText, offset, classifier)
      }
      b1.N_2(offset)
    }
  }

  constructor(
    selectionRange: Long,
    helper: TextClassifierHelper,
    sourceText: CharSequence
  ) {
    this.helper = helper

    this.sourceText = sourceText
    this.selectionRange = selectionRange
  }
}
