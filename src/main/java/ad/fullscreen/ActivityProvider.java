package ad.fullscreen;

import android.app.Activity;

import ad.bridge.AdManager2;
import app.ui.context2.ContextProxyActivity;

public class ActivityProvider {
    public static Activity getActivity(){
        Activity activity = AdManager2.getInstance().getActivity();
        if(activity == null){
            activity = ContextProxyActivity.getInstance();
        }
        return activity;
    }
}
