package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mqa.jdsjzh.R;

/**
 * Binding of the splash-ad overlay (SplashAdFragment): the ad container over a placeholder image.
 * It has no variables, so it binds its views directly.
 */
public class ImageBindingBase extends RootOnlyBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView placeholderImage;

  protected ImageBindingBase(@NonNull View root) {
    super(null, root);
    this.adContainer = root.findViewById(R.id.ui_ad_container);
    this.placeholderImage = root.findViewById(R.id.ui_splash_placeholder);
  }

  @NonNull
  public static ImageBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ui_splash_ad, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new ImageBindingBase(view);
  }
}
