/*
 * Runs one of three editor actions for a WatermarkPanel, chosen by kind. Kind 0 refreshes the
 * preview and switches the view model to INTERMEDIATE_EDIT. Kind 1 pushes stored range and values
 * back into four carousels and then into the project. Any other kind repeats the kind 0 work the
 * first time only, logs a usage event, and posts to the main thread after 250 ms. Each branch
 * reaches its state through casts of panel fields, so those fields must hold the EditorState,
 * EditorViewModel and CarouselState types used here.
 */
package lambdas;

import kotlin.jvm.functions.Function0;

import app.callbacks.LambdaFactory;

import app.editor.overlay.WatermarkPanel;

import app.editor3.EditorViewModel;

import android.os.Handler;
import android.os.Looper;

import carousel.CarouselState;

import app.slider.defaults.DisplayUtils;

import model.EditorFeature;


import kotlin.Pair;

import app.debug.DebugFlags;

import app.handlers.HandlerUtils;

import base.Unit;

public final class TaskAction implements Function0 {
	public final WatermarkPanel owner;

	public TaskAction(WatermarkPanel owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				// callbackMap is read as an EditorState for its viewModel, and contextProvider as
				// an EditorViewModel; the preview refresh runs before the view switch.
				WatermarkPanel panel = this.owner;
				((EditorState)panel.callbackMap).viewModel.refreshPreview();
				((EditorViewModel)panel.contextProvider).setEditorFeatureView(EditorFeature.INTERMEDIATE_EDIT);
				break;
			}
			case 1: {
				WatermarkPanel panel = this.owner;
				// Carousels are restored before any project write: the range ends go to colorPanel
				// and colorStore, startValue to annotationType, and endValue to model.
				CarouselState colorCarousel = (CarouselState)panel.colorPanel;
				EditorState state = (EditorState)panel.callbackMap;
				colorCarousel.setOffset(((Number)state.range.getFirst()).floatValue());
				CarouselState storeCarousel = (CarouselState)panel.colorStore;
				Pair range = state.range;
				storeCarousel.setOffset(((Number)range.getSecond()).floatValue());
				CarouselState annotationCarousel = (CarouselState)panel.annotationType;
				float startValue = state.startValue;
				annotationCarousel.setOffset(startValue);
				CarouselState modelCarousel = (CarouselState)panel.model;
				float endValue = state.endValue;
				modelCarousel.setOffset(endValue);
				EditorViewModel viewModel = state.viewModel;
				// Each project write has its own canEditCurrentFeature check and its own
				// scheduleUiUpdate; when editing is refused, both writes are skipped but the
				// carousels have already moved.
				if (viewModel.canEditCurrentFeature()) {
					viewModel.projectState.setValue(viewModel.getFileIdAtPlayhead(), startValue, false);
					viewModel.scheduleUiUpdate(new LambdaFactory(12));
				}
				float rangeStart = ((Number)range.getFirst()).floatValue();
				float rangeEnd = ((Number)range.getSecond()).floatValue();
				if (viewModel.canEditCurrentFeature()) {
					viewModel.projectState.setRange(viewModel.getFileIdAtPlayhead(), rangeStart, rangeEnd, false);
					viewModel.scheduleUiUpdate(new LambdaFactory(12));
				}
				// Volume is applied from endValue whether or not either check passed.
				viewModel.applyVolume(endValue, false);
				break;
			}
			default: {
				WatermarkPanel panel = this.owner;
				// The lock and flag are static members of DisplayUtils, so every TaskAction and
				// panel shares one guard; a break inside synchronized releases the lock and
				// returns Unit.
				Object lock = DisplayUtils.lock;
				// Runs only the first time; later calls leave right away
				synchronized (lock) {
					if (DisplayUtils.initialized) {
						break;
					}
					// Setting the flag inside the lock keeps two concurrent callers from both
					// passing the check.
					DisplayUtils.initialized = true;
				}
				analytics.FeatureScope type = analytics.FeatureScope.FEATURE_ALL;
				DebugFlags.logEvent("feature_usage_event", "basic_feature", true);
				((EditorState)panel.callbackMap).viewModel.refreshPreview();
				((EditorViewModel)panel.contextProvider).setEditorFeatureView(EditorFeature.INTERMEDIATE_EDIT);
				Looper looper = Looper.getMainLooper();
				Handler handler = new Handler(looper);
				// The Handler is bound to the main Looper, so the post runs on that thread after a
				// 250 ms delay.
				HandlerUtils.postDelayed(handler, 250L);
				break;
			}
		}
		return Unit.INSTANCE;
	}

	public final int kind;
}
