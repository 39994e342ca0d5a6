package model

/**
 * A spacing step of the layouts: SPACER_LEV_n is n units of the 360 dp reference (theme.AppTheme.spacing
 * scales it to the screen, as app.ui.dimens.Dimens scales its SPACE_n).
 */
enum class SpacerLevel(val units: Int) {
    SPACER_LEV_0(0),
    SPACER_LEV_1(1),
    SPACER_LEV_2(2),
    SPACER_LEV_3(3),
    SPACER_LEV_4(4),
    SPACER_LEV_5(5),
    SPACER_LEV_6(6),
    SPACER_LEV_7(7),
    SPACER_LEV_9(9),
    SPACER_LEV_12(12),
    SPACER_LEV_22(22),
    SPACER_LEV_46(46),
}
