package app.cropstate

import app.fenberen.FenbeRenModel
import app.model2.RatioIconModel
import app.state.ObservableValue
import app.surface.PlayerSurface

/** Keeps the crop being edited on the ratio the crop sheet picks, while [active]: each ratio its state takes becomes the model's. */
suspend fun watchCropModel(surface: PlayerSurface, active: Boolean) {
    if (!active) return
    @Suppress("UNCHECKED_CAST")
    (surface.selectedRatio as ObservableValue<RatioIconModel>).collect {
        (surface.currentCrop as FenbeRenModel).selectedCropIconModel = it
    }
}
