// Reaches Glide's package-private LifecycleLifecycle for glidelifecycle.LifecycleAdapter.
package com.bumptech.glide.manager;

public final class GlideManagerAccess {
    private GlideManagerAccess() {}

    public static Lifecycle lifecycleOf(androidx.lifecycle.Lifecycle lifecycle) { return new LifecycleLifecycle(lifecycle); }
}
