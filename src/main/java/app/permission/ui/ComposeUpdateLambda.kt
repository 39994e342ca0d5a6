/*
 * Packs eleven different calls into one two-argument function object, chosen by kind, with target,
 * first, second and third holding that call's arguments and changed holding its flag bits. Most
 * kinds treat p1 as the Composer and call a composable again with the stored arguments;
 * showActionButton's restart group relies on this through kind 0. Kind 1 is a pointer-drag handler
 * whose p1 and p2 are the pointer change and its packed offset, and it moves a selected index
 * through shared state. Each kind's constructor must put its values into the slots its branch
 * casts, or invoke throws ClassCastException.
 */
package app.permission.ui

import permission.PermissionPrompts as H_2
import app.ScreenMetrics
import app.browser.BrowserScreen
import app.data.EntryDetails
import app.data.EntrySource
import app.files.FileEntry
import app.items.ItemGroup
import app.model.Entry
import app.screen.SectionScreen
import app.selector.SelectionState
import app.state.PathState
import app.state.SectionLayout
import app.state.SectionSettings
import app.state.SectionState
import app.views.ViewComposables
import app.widgets.InfoWidgets
import geometry.PackedOffset
import image.ImageSource
import image.ImageViews
import input.PointerChange
import input.PointerScope
import input.PointerScopeImpl
import lambdas.ComposableLambda
import layout.PaddingSpec
import material.Clickables
import measure.LayoutOption
import runtime.ComposeUtils
import runtime.Composer
import runtime.MutableState
import snapshots.StateList
import ui.Modifier
import util.Numbers

/**
 * For the composable kinds, changed carries flag bits. For kind 1 it is instead the starting index
 * that drag steps are added to.
 */
class ComposeUpdateLambda(
    val changed: Int,
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Every composable branch ignores p2 and ORs the low bit into changed before passing it
     * through updateChangedFlags. Kind 7 is the one exception, as noted at its branch. All paths
     * return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val screens = target as StoragePermissionScreens
                val modifier = first as Modifier
                val label = second as String
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                // Calls showActionButton again with the modifier, label and click handler captured
                // when its restart group ended. The flag value and the argument order match that
                // function's signature.
                screens.showActionButton(ComposeUtils.updateChangedFlags(changed or 1), onClick, composer, label, modifier)
            }
            1 -> {
                val scope = target as PointerScope
                val state = first as SelectionState
                val items = second as StateList<*>
                val dragOffset = third as MutableState<Any?>
                val change = p1 as PointerChange
                val offset = p2 as PackedOffset
                change.consume()
                val previous = (dragOffset.value as Number).toFloat()
                // The low 32 bits of the packed offset hold the vertical component
                dragOffset.value = Float.fromBits((offset.packed and 0xffffffffL).toInt()) + previous
                val total = (dragOffset.value as Number).toFloat()
                val itemSize = state.itemSize
                // One item spans the smaller screen dimension times itemSize. Multiplying by
                // density on the next line gives the drag distance that counts as one step.
                val scaledSize = Math.min(ScreenMetrics.widthPx, ScreenMetrics.heightPx).toFloat() * itemSize.toFloat()
                // Worked example: a total of 90, density 2 and scaledSize 15 give 90 / 30 = 3
                // steps. toInt truncates toward zero, so a total of 25 gives 0 steps and -45 gives
                // -1.
                val steps = (total / ((scope as PointerScopeImpl).density() * scaledSize)).toInt()
                val selected = state.selectedIndex
                val value = selected.value as Int?
                if (value != null) {
                    val current = value
                    // The new index is the base index in changed plus the steps, clamped to the
                    // list's last position. For example, base 4 plus 3 steps in a six-item list
                    // gives 7, which is clamped to 5.
                    val index = Numbers.clamp(changed + steps, 0, items.size - 1)
                    if (index != current) {
                        selected.value = index
                    }
                }
                return Unit
            }
            2 -> {
                val onClick = third as () -> Unit
                val modifier = first as Modifier
                val padding = target as PaddingSpec
                val content = second as ComposableLambda
                val composer = p1 as Composer
                Clickables.item(onClick, modifier, padding, content, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            3 -> {
                val views = target as ViewComposables
                val entry = first as Entry
                val details = second as EntryDetails
                val source = third as EntrySource
                val composer = p1 as Composer
                views.entryContent(entry, details, source, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            4 -> {
                val views = target as ViewComposables
                val modifier = first as Modifier
                val firstState = second as MutableState<Any?>
                val secondState = third as MutableState<Any?>
                val composer = p1 as Composer
                views.toggleContent(modifier, firstState, secondState, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            5 -> {
                val screen = target as SectionScreen
                val sectionState = first as SectionState
                val settings = second as SectionSettings
                val layout = third as SectionLayout
                val composer = p1 as Composer
                screen.content(sectionState, settings, layout, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            6 -> {
                val modifier = first as Modifier
                val source = target as ImageSource
                val description = second as String
                val option = third as LayoutOption
                val composer = p1 as Composer
                ImageViews.image(modifier, source, description, option, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            7 -> {
                val lambda = target as ComposableLambda
                val composer = p1 as Composer
                // Unlike the other branches, the low bit is ORed in after updateChangedFlags
                // rather than before. The three stored values are passed through unchanged as the
                // lambda's first three arguments.
                val flags = ComposeUtils.updateChangedFlags(changed) or 1
                lambda.call(first, second, third, composer, flags)
            }
            8 -> {
                val host = target as H_2
                val group = first as ItemGroup
                val list = second as ArrayList<*>
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                host.e0(group, list, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            9 -> {
                val screen = target as BrowserScreen
                val file = first as FileEntry
                // second and third are read out of slot order here. The kind-9 constructor takes
                // the PathState before the String, and pathContent receives them in that same
                // order.
                val pathState = third as PathState
                val path = second as String
                val composer = p1 as Composer
                screen.pathContent(file, pathState, path, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
            else -> {
                // Any kind outside 0 to 9 lands here. The constructor for this call uses 10.
                val widgets = target as InfoWidgets
                val label = second as String
                // first holds the value and second the label, so infoRow receives the label before
                // the value. The kind-10 constructor accepts second ahead of first to match.
                val value = first as String
                val onClick = third as () -> Unit
                val composer = p1 as Composer
                widgets.infoRow(label, value, onClick, composer, ComposeUtils.updateChangedFlags(changed or 1))
            }
        }
        return Unit
    }

    /**
     * The secondary constructors fix the kind and reorder their parameters into the slots their
     * branch reads. Kinds 0, 3, 4, 5, 7 and 8 have none and must be built through the primary
     * constructor.
     */
    constructor(target: BrowserScreen, first: FileEntry, third: PathState, second: String, changed: Int) :
        this(changed, 9, target, first, second, third)

    constructor(third: () -> Unit, first: Modifier, target: PaddingSpec, second: ComposableLambda, changed: Int) :
        this(changed, 2, target, first, second, third)

    /**
     * Here changed is the starting index for the drag, not a set of flags.
     */
    constructor(target: PointerScope, first: SelectionState, changed: Int, second: StateList<*>, third: MutableState<Any?>) :
        this(changed, 1, target, first, second, third)

    constructor(target: InfoWidgets, second: String, first: String, third: () -> Unit, changed: Int) :
        this(changed, 10, target, first, second, third)

    constructor(first: Modifier, target: ImageSource, second: String, third: LayoutOption, changed: Int) :
        this(changed, 6, target, first, second, third)
}
