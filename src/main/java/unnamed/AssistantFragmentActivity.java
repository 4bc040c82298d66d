/*
 * Host activity whose Flutter fragment is an OverlayFlutterFragment built on a cached engine,
 * drawn to a surface, with transparency following the activity's background mode; after creation
 * it adds an extra image view over the content frame.
 */
package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;

public class AssistantFragmentActivity extends FlutterHostActivity {
  @Override
  protected final FlutterFragment createFlutterFragment() {
      FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = getBackgroundMode();
      RenderMode surface = RenderMode.surface;
      // An opaque background gives an opaque fragment; any other mode, such as transparent, gives
      // a transparent one.
      TransparencyMode transparencyMode = backgroundMode == FlutterActivityLaunchConfigs.BackgroundMode.opaque ? TransparencyMode.opaque : TransparencyMode.transparent;
      shouldDestroyEngineWithHost();
      String forceTextureViewStr = String.valueOf(backgroundMode);
      shouldAttachEngineToActivity();
      String.valueOf(forceTextureViewStr).length();
      int initFlag = OverlayFlutterFragment.VALUE;
      FlutterFragment.CachedEngineFragmentBuilder cachedEngineFragmentBuilder = new SingleIsolateFragmentBuilder(OverlayFlutterFragment.class);
      cachedEngineFragmentBuilder.renderMode(surface);
      cachedEngineFragmentBuilder.transparencyMode(transparencyMode);
      cachedEngineFragmentBuilder.shouldAttachEngineToActivity(shouldAttachEngineToActivity());
      cachedEngineFragmentBuilder.destroyEngineWithFragment(shouldDestroyEngineWithHost());
      // Holds back the first Android view draw until Flutter renders its first frame.
      cachedEngineFragmentBuilder.shouldDelayFirstAndroidViewDraw(true);
      return cachedEngineFragmentBuilder.build();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameLayout frameLayout = (FrameLayout) findViewById(android.R.id.content);
    ImageView imageView = new ImageView(this);
    // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip this view.
    imageView.setImportantForAccessibility(2);
    // Added last, so it sits above the views already in the content frame.
    frameLayout.addView(imageView);
  }
}
