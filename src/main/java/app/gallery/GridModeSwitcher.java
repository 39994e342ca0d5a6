/*
 * Menu action for a picker panel. By kind it sets the grid layout, shows the background controls,
 * opens or closes the picker toolbar, or does nothing extra, and it then disables the panel in
 * every case. The panel's third slot must hold a MediaSelectionController or be null; when it is
 * null, the specific step is skipped but the panel is still disabled.
 */
package app.gallery;

import app.chart.ui.BackgroundPanel;
import app.grid.MediaPickerScreen;
import app.grid.MediaSelectionController;
import app.grid.ToggleHandler;
import app.layout.LayoutMode;
import app.media.PickerToolbar;
import app.picker.model.MediaPickerModel;
import app.picker.state.PickerStateHolder;

import editor.compose.EditorPanelHolder;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class GridModeSwitcher implements Function0 {
  public final int kind;
  public final EditorPanelHolder screen;

  public GridModeSwitcher(final EditorPanelHolder screen, final int kind) {
      this.kind = kind;
      this.screen = screen;
  }

  @Override
  public final Object invoke() {
      MediaSelectionController controller;
      LayoutMode mode;
      switch (kind) {
         case 0 :
            // A non-null value of another type throws ClassCastException here.
            controller = (MediaSelectionController)screen.third;
            if (controller != null) {
               // Kind 0 stores GRID4x4 in the picker model's mutable layoutMode state; kind 5
               // stores GRID3x3, and any kind not in 0 to 5 stores LIST.
               mode = LayoutMode.GRID4x4;
               ((MediaPickerModel)controller.state.uiState).layoutMode.setValue(mode);
            }

            screen.setEnabledState(false);
            break;
         case 1 :
            screen.setEnabledState(false);
            break;
         // Kind 2 sets the tab row panel's controlsHost state to true.
         case 2 :
            controller = (MediaSelectionController)screen.third;
            if (controller != null) {
               ((MutableState)((BackgroundPanel)controller.state.tabRow).controlsHost).setValue(Boolean.TRUE);
            }

            screen.setEnabledState(false);
            break;
         case 3 :
            controller = (MediaSelectionController)screen.third;
            if (controller != null) {
               MediaPickerScreen pickerScreen = controller.state;
               PickerToolbar toolbar = (PickerToolbar)pickerScreen.toolbar;
               PickerStateHolder stateHolder = (PickerStateHolder)pickerScreen.stateHolder;
               // Opens the toolbar with the current source, the query's value at this moment, the
               // picker model, and a ToggleHandler of kind 1 bound to the same picker screen.
               toolbar.open(stateHolder.source, (String)stateHolder.query.getValue(), (MediaPickerModel)pickerScreen.uiState, new ToggleHandler(pickerScreen, 1));
            }

            screen.setEnabledState(false);
            break;
         case 4 :
            controller = (MediaSelectionController)screen.third;
            if (controller != null) {
               // Kind 4 clears the picker state with update(null, false) before closing the
               // toolbar.
               MediaPickerScreen pickerScreen = controller.state;
               ((PickerStateHolder)pickerScreen.stateHolder).update(null, false);
               ((PickerToolbar)pickerScreen.toolbar).close();
            }

            screen.setEnabledState(false);
            break;
         case 5 :
            controller = (MediaSelectionController)screen.third;
            if (controller != null) {
               mode = LayoutMode.GRID3x3;
               ((MediaPickerModel)controller.state.uiState).layoutMode.setValue(mode);
            }

            screen.setEnabledState(false);
            break;
         default :
            controller = (MediaSelectionController)screen.third;
            if (controller != null) {
               mode = LayoutMode.LIST;
               ((MediaPickerModel)controller.state.uiState).layoutMode.setValue(mode);
            }

            screen.setEnabledState(false);
            break;
      }
      return Unit.INSTANCE;
   }
}
