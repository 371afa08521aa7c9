package app.callback;

import app.plugin.lifecycle.AppInitCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AppServiceImpl implements AppInitCallback {

  @Override
  public void onAttachContext(Application app, Context context) {

  }

  @Override
  public void onCreate(Activity activity) {
    SocialManager.getInstance().activityOnCreate(activity);
  }

  @Override
  public void onResume(Activity activity) {
    SocialManager.getInstance().activityOnResume(activity);
  }

  @Override
  public void onApplicationCreate(Application app) {

  }

  @Override
  public void init(Context context) {
    SocialManager.getInstance().init();
  }

  @Override
  public void onAppReady() {
    SocialManager.getInstance();
  }

  @Override
  public void onPause(Activity activity) {
    SocialManager.getInstance().activityOnPause(activity);
  }

  @Override
  public void onDestroy(Activity activity) {
    SocialManager.getInstance().activityOnDestroy(activity);
  }

}
