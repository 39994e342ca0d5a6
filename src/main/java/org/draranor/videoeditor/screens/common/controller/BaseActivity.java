/*
 * Base activity that lazily builds one ActivityComponent from the application's helper and this
 * activity, then caches it in the public controller field.
 */
package org.draranor.videoeditor.screens.common.controller;

import c.b.k.i_2;

import app.modules.editor.dependency.controller.ActivityComponent;

import org.draranor.videoeditor.common.CustomApplication;

public class BaseActivity extends i_2 {

    public ActivityComponent controller;

    public ActivityComponent getController() {
        if (controller == null) {
            controller = new ActivityComponent(((CustomApplication) this.getApplication()).helper, this);
        }

        return controller;
    }

}
