package k.b.g.h.a.d;

import app.modules.editor.screens.common.controllers.Mothership;

/** What the old app's presenters are made with: the screen's mothership (its repository). */
public class ActivityComponent {
    public final Mothership repository;
    public final Mothership mothership;

    public ActivityComponent(Mothership mothership) {
        this.repository = mothership;
        this.mothership = mothership;
    }
}
