package app.grid

import app.editor2.PanelRecompose

/**
 * Recompose block of the media picker screen: kind 0 showContent, 1 showMediaList, 2
 * showGrantDialog, 3 showScaffold, 4 showMediaContent, 5 showAllFilesAccess, 6 showDivider.
 */
class ScreenRestarter(owner: MediaPickerScreen, changed: Int, kind: Int) :
    PanelRecompose(
        changed, kind, owner::showContent, owner::showMediaList, owner::showGrantDialog, owner::showScaffold,
        owner::showMediaContent, owner::showAllFilesAccess, owner::showDivider,
    )
