/*
 * Gathers many small two-argument functions into one callable class and picks the behaviour by the
 * kind given to the constructor. The behaviours save scroller, list and grid positions, read
 * characters, measure intrinsic sizes, align items for the layout direction, save text link
 * styles, key sticker cells and run composable content. Each branch casts p1 and p2 to the types
 * it expects, so a caller must pass the types that match its kind or a ClassCastException is
 * thrown. Kinds 10, 16 and 17 run the private composable lambdas declared at the end of the file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.media

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.model2.OutputFileConfigModel
import app.placeholder.PanelPlaceholder
import app.canvas.TextStyles as AppTypography
import kotlin.text.MatchResult as MatchedText
import app.theme.AppTheme
import com.draranor.editor.data.models.VisualConfigModel

class StickerComposables(
  private val kind:
  Int
) : (Any?, Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (kind) {
      // Saves the scroller position as (offset, isVertical)
      11 -> {
        val position = p2 as TextFieldScrollerPosition
        // The position is stored as a two-element list holding the offset and the orientation
        // flag.
        listOf(position.offset, position.orientation == Orientation.Vertical)
      }
      12 -> {
        // Both casts only check the argument types; this kind does nothing else and returns Unit.
        p1 as VisualConfigModel
        p2 as OutputFileConfigModel
        Unit
      }
      // Reads the character at index p2 from the String held in the Pair's first slot, and throws
      // if the index is out of range.
      13 -> ((p1 as Pair<*, *>).first as String)[p2 as Int]
      14 -> {
        p1 as Char
        p2 as Int
        // This kind always answers false, whatever character it is given.
        false
      }
      15 -> {
        val char = p1 as Char
        p2 as Int
        // True only for a plain space character, so tabs and newlines count as false.
        char == ' '
      }
      // Invokes the composable lambda directly, passing on the caller's composer and change flags.
      16 -> (messageContent as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
      17 -> (loadingContent as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
      18 -> (p1 as CharSequence)[p2 as Int]
      19 -> (p1 as MatchedText).value[p2 as Int]
      20 -> (p2 as SheetState).currentValue
      // Kinds are paired, with two numbers mapping to each of the four intrinsic measurements.
      21, 26 -> (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
      22, 25 -> (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
      23, 28 -> (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
      24, 27 -> (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
      // Start alignment of an item of the given size, mirrored for RTL
      1 -> {
        val size = p1 as Int
        val layoutDirection = p2 as LayoutDirection
        // Ltr gives (1 + -1) * size/2 = 0, and any other direction gives (1 + 1) * size/2 = size.
        // For example, with size 100 the result is 0 in Ltr and 100 in Rtl.
        Math.round((1 + if (layoutDirection != LayoutDirection.Ltr) -1f * -1 else -1f) * (size / 2.0f))
      }
      // Empty composable content
      6, 7, 8 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // A value of 2 in the low two bits means nothing changed, so the composer may skip;
        // skipToGroupEnd keeps the group structure consistent when it does.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          composer.skipToGroupEnd()
        }
        Unit
      }
      4 -> {
        p1 as LazyGridItemSpanScope
        p2 as Int
        // Every cell spans exactly one column.
        GridItemSpan(1)
      }
      // The bottom inset in pixels for the given density.
      2 -> (p1 as WindowInsets).getBottom(p2 as Density)
      3 -> {
        val state = p2 as LazyListState
        // The index and offset pair that restores the list's scroll position.
        listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
      }
      9 -> {
        val map = (p2 as SaveableStateRegistry).performSave()
        // An empty registry saves null, so no entry is written.
        if (map.isEmpty()) null else map
      }
      5 -> {
        val state = p2 as LazyGridState
        listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
      }
      // Key of a sticker cell
      0 -> {
        p1 as Int
        (p2 as StickerCellUIModel).uuid
      }
      // Shows the panel placeholder content.
      10 -> (placeholderContent as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)

      else -> {
        // Any kind not listed above ends up here. The four styles are saved in a fixed order, and
        // restoring must read them back in that same order.
        val scope = p1 as SaverScope
        val styles = p2 as TextLinkStyles
        arrayListOf(
          save(styles.style, SpanStyleSaver, scope),
          save(styles.focusedStyle, SpanStyleSaver, scope),
          save(styles.hoveredStyle, SpanStyleSaver, scope),
          save(styles.pressedStyle, SpanStyleSaver, scope)
        )
      }
    }
}

private val placeholderContent: @Composable () -> Unit = {
  PanelPlaceholder.Content()
}

private val messageContent: @Composable () -> Unit = {
  Text(
    text = AppTheme.strings.panelMessage,
    color = AppTheme.colors.textColor,
    style = AppTypography.bodyStyle
  )
}

// Dimmed full-screen overlay with a centered progress indicator
private val loadingContent: @Composable () -> Unit = {
  Box(
    modifier = Modifier.fillMaxSize()
      .background(Color.Black.copy(alpha = 0.2f), RectangleShape)
      .padding(WindowInsets.systemBars.asPaddingValues()),
    contentAlignment = Alignment.Center
  ) {
    CircularProgressIndicator(color = AppTheme.colors.indicatorColor, strokeWidth = 4.dp)
  }
}
