/*
 * Adapts the AppInitCallback lifecycle to SocialManager: init and the created, resumed and paused
 * Activity callbacks each forward to the matching SocialManager method, while setup, attach and
 * onActivityStarted do nothing.
 */
package app.callback;

import app.plugin.lifecycle.AppInitCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AppServiceImpl implements AppInitCallback {

  @Override
  public void setup(Application app, Context context) {

  }

  @Override
  public void onActivityCreated(Activity activity) {
    SocialManager.getInstance().activityOnCreate(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    SocialManager.getInstance().activityOnResume(activity);
  }

  @Override
  public void attach(Application app) {

  }

  @Override
  public void init(Context context) {
    SocialManager.getInstance().init();
  }

  @Override
  public void onDestroy() {
    // Fetches the SocialManager instance without calling any method on it; per-Activity teardown
    // goes through onDestroy(Activity).
    SocialManager.getInstance();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    SocialManager.getInstance().activityOnPause(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  public void onDestroy(Activity activity) {
    SocialManager.getInstance().activityOnDestroy(activity);
  }

}
