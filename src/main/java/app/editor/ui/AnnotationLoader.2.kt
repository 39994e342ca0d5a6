package app.editor.ui

import A2.N_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.ui5.UiComponents
import com.draranor.editor.data.models.DraftCardModel
import icons.DraftIcons
import attribute.IconTextAttribute
import qb.s_2
import sb.G_2
import theme.NewDocsResource
import viewmodel.DraftWorkbenchViewModel
import java.util.ArrayList

class DraftWorkbenchController : Kb.a_2, Kb.c_2 {
    @JvmField
    var componentBuilder: Any? = null

    @JvmField
    var store: Any? = null

    @JvmField
    var components: Any? = null

    @Composable
    fun DraftMenuSheet(item: DraftCardModel) {
        // componentBuilder, store and components must be assigned before composing; a null or
        // differently typed value makes these casts throw.
        val builder = componentBuilder as UiComponents
        val items = ArrayList<IconTextAttribute>()
        // Menu order is delete, then the second and third options; the chosen option is sent to
        // the view model together with its draft.
        items.add(
            builder.buildIconText(
                DraftIcons.delete,
                NewDocsResource.STRINGS.delete
            )
        )
        items.add(
            builder.buildIconText(
                DraftIcons.secondOption,
                NewDocsResource.STRINGS.secondOption
            )
        )
        items.add(
            builder.buildIconText(
                DraftIcons.thirdOption,
                NewDocsResource.STRINGS.thirdOption
            )
        )
        (components as ComposeComponents).spacedDocsMenu(
            items = items,
            onItemClick = { option ->
                (store as DraftWorkbenchViewModel).onDraftMenuItemClick(item, option)
            }
        )
    }

    override fun G(container: N_2, proto: G_2, type: Ob.x_2): Any? {
        return loadPropertyConstant(container, proto, 2, type, qb.b_2.u)
    }

    @Composable
    fun DraftListPane(draftItemList: ArrayList<DraftCardModel>) {
        val bottomPadding = NewDocsResource.dimen(20f)
        val topPadding = NewDocsResource.dimen(10f)

        val listModifier = Modifier
            .padding(
                top = topPadding,
                bottom = bottomPadding
            )
            .fillMaxWidth(1f)

        LazyColumn(
            modifier = listModifier,
            verticalArrangement = F.k.e,
            horizontalAlignment = r0.c_2.E
        ) {
            items(draftItemList) {
                DraftMenuSheet(it)
            }
        }
        // These three are composed on every call, even when draftItemList is empty.
        DraftListOverlay()
        DraftListDialog()
        DraftWorkbenchActionBar()
    }

    @Composable
    fun DraftWorkbenchActionBar() {
        val builder = componentBuilder as UiComponents
        // Collecting as state recomposes the action bar whenever the view model toggles the delete
        // dialog.
        val isDeleteDialogVisible = (store as DraftWorkbenchViewModel).isDeleteDialogVisible.collectAsState()

        val trashIcon = builder.buildLeadingIcon(
            DraftIcons.deleteDialog,
            NewDocsResource.STRINGS.deleteDialogTitle
        )

        val cancelButton = builder.buildTaggedButton(
            label = NewDocsResource.STRINGS.cancel,
            contentColor = NewDocsResource.ColorPalette.contentDefaultPrimary,
            containerColor = NewDocsResource.ColorPalette.surfaceDefaultPrimary,
            borderColor = NewDocsResource.ColorPalette.separatorPrimary
        )

        (components as ComposeComponents).showConfirmDialog(
            trashIcon,
            { DeleteDialogMessage() },
            { (store as DraftWorkbenchViewModel).dismissDeleteDialog() },
            { (store as DraftWorkbenchViewModel).deleteDrafts() },
            cancelButton,
            builder.buildTaggedButton(
                label = NewDocsResource.STRINGS.delete,
                contentColor = NewDocsResource.ColorPalette.contentButtonPrimaryDefault,
                containerColor = NewDocsResource.ColorPalette.surfaceButtonDangerDefault,
                borderColor = y0.s_2.k
            ),
            isDeleteDialogVisible.value
        )
    }

    fun findMemberAnnotations(
        container: N_2,
        signature: s_2,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        optionalFlag: Boolean?,
        extraFlag: Boolean
    ): List<*> {
        var binaryClass = findContainerClass(container, primaryFlag, secondaryFlag, optionalFlag, extraFlag)
        if (binaryClass == null) {
            // Fall back to the binary class behind the container's source element
            binaryClass = if (container is Kb.s_2) {
                (container.d as? qb.q)?.r
            } else {
                // Containers that are not Kb.s_2, or whose source element is not a qb.q, have no
                // fallback, so the result is empty.
                null
            }
        }
        if (binaryClass != null) {
            // An absent entry for this signature yields null, which falls through to the empty
            // list instead of being returned.
            val list = (components as Nb.e_2<db.b_2, qb.a_2>).invoke(binaryClass).a[signature] as List<*>?
            if (list != null) {
                return list
            }
        }
        // Callers always get a list, never null, whether the class or the signature entry is
        // missing.
        return emptyList<Any>()
    }
}
