/*
 * Shares classification state: a mutex-guarded cache of the last text, range and
 * TextClassification, plus the locales used in requests. classifyWithCache checks the cache under
 * the mutex, runs classifyText with the lock released, then stores the new result under the mutex.
 * SelectionClassifyJob writes the same cache under the same mutex.
 */
package app.selection

import b1.b
import b1.e
import b1.f
import i1.a
import i1.r
import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import f0.h0_2
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TextClassifierHelper constructor(
  val coroutineContext: ya.h_2,
  val context: Context,
  val settings: SelectionSettings,
  val localeList: i1.b_2?
) {
  val lock: Any

  /**
   * Guards every read and write of cachedResult in this class and in SelectionClassifyJob.
   */
  val mutex: Mutex

  val cachedResult: androidx.compose.runtime.MutableState<TextClassificationResult?>

  public var classifier: TextClassifier? = null

  /** The classification session TaskCoroutine kind 9 opens for this widget. */
  var session: android.view.textclassifier.TextClassifier? = null

  suspend fun classifyWithCache(
    sourceText: CharSequence,
    offset: Long,
    classifier: TextClassifier
  ) {
    // nothing to do when the same text and range were classified already
    val alreadyClassified: Boolean = mutex.withLock {
      val cached: TextClassificationResult? = cachedResult.value
      cached != null && b1.N_2.b(offset, cached.range) && sourceText == cached.text
    }
    // Two concurrent calls can both miss the cache because the lock is released before
    // classifying; the later store wins.
    if (alreadyClassified) {
      return
    }
    val classification: TextClassification =
      classifier.classifyText(
        TextClassification.Request.Builder(sourceText, b1.N_2.f(offset), b1.N_2.e(offset))
          .setDefaultLocales(this.buildLocaleList()).build()
      )
    mutex.withLock {
      cachedResult.value = TextClassificationResult(sourceText, offset, classification)
    }
  }

  fun buildLocaleList(): LocaleList {
    val localeList = this.localeList
    if (localeList != null) {
      val locales = localeList.map { locale -> locale.a }.toTypedArray()
      return LocaleList(*locales)
    }
    // Without a supplied list, the first entry of i1.c_2.a.q().r gives a single locale.
    return LocaleList(i1.c_2.a.q().r[0].a)
  }

  init {
    this.lock = Any()
    this.mutex = Mutex()
    this.cachedResult = f0.b_2.r(null)
  }
}
