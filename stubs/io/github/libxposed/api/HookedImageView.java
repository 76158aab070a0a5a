// Stand-in for the LSPosed host's hook of a framework method: an image view of System UI whose
// setImageResource, which the module hooks on android.widget.ImageView, runs through the host's
// registry, as the hooked framework method does under LSPosed.
package io.github.libxposed.api;

import android.content.Context;
import android.widget.ImageView;

import java.lang.reflect.Method;

public final class HookedImageView extends ImageView {
    private static final Method SET_IMAGE_RESOURCE = SystemUiHost.method(ImageView.class, "setImageResource", int.class);

    public HookedImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageResource(int resId) {
        XposedHost.invoke(SET_IMAGE_RESOURCE, this, new Object[]{resId}, a -> {
            super.setImageResource((Integer) a[0]);
            return null;
        });
    }
}
