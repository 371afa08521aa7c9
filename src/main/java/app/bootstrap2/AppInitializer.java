package app.bootstrap2;

import android.content.Context;

public abstract class AppInitializer {
    public boolean enabled = false;
    public boolean visible = false;

    public abstract void onAttach(Context context);

    public abstract void onInit(Context context);
}
