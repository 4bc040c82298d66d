package unnamed;

import io.flutter.embedding.android.FlutterFragment;

/*
 * {@code SingleIsolateFragmentBuilder} builds an {@link OverlayFlutterFragment} that uses the
 * cached engine with id "SingleIsolateEngine".
 */
public final class SingleIsolateFragmentBuilder extends FlutterFragment.CachedEngineFragmentBuilder {
    public SingleIsolateFragmentBuilder(Class<OverlayFlutterFragment> subClass) {
        // An engine must already be cached under this id before the fragment is created.
        super(subClass, "SingleIsolateEngine");
    }
}
