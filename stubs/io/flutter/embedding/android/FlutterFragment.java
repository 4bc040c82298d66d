// Stands in for the Flutter embedding: the fragment that shows a Flutter engine's screen and
// connects the engine to its activity.
package io.flutter.embedding.android;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * On attach it takes its engine (a cached one, or a new one), attaches the engine's plugins to
 * the activity and lets a FlutterFragmentActivity configure the engine; its view is a FlutterView
 * over a FlutterSurfaceView. The activity hands it its results and intents for the plugins.
 */
public class FlutterFragment extends Fragment {

    private static final String ARG_CACHED_ENGINE_ID = "engine_id";
    private static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine";
    private static final String ARG_RENDER_MODE = "render_mode";
    private static final String ARG_TRANSPARENCY_MODE = "transparency_mode";
    private static final String ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY = "attach_to_activity";
    /** Kept only: no frames are drawn here, so there is no first frame to wait for. */
    private static final String ARG_SHOULD_DELAY_FIRST_ANDROID_VIEW_DRAW = "delay_first_draw";

    private FlutterEngine flutterEngine;

    /** Without arguments it starts an engine of its own, opaque, attached to the activity. */
    public FlutterFragment() {
        setArguments(new Bundle());
    }

    /** Called with the surface before the FlutterView is built around it. */
    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {}

    private String cachedEngineId() {
        return getArguments().getString(ARG_CACHED_ENGINE_ID);
    }

    private boolean shouldAttachEngineToActivity() {
        return getArguments().getBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, true);
    }

    /** A cached engine outlives the fragment unless asked otherwise; an engine of its own does not. */
    private boolean shouldDestroyEngineWithFragment() {
        return getArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, cachedEngineId() == null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String engineId = cachedEngineId();
        if (engineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(engineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("No engine is cached under the id '" + engineId + "'");
            }
        } else {
            flutterEngine = new FlutterEngine(context, null, true);
        }
        Activity activity = getActivity();
        if (shouldAttachEngineToActivity()) {
            flutterEngine.getActivityControlSurface().attachToActivity(activity);
        }
        if (activity instanceof FlutterFragmentActivity) {
            ((FlutterFragmentActivity) activity).configureFlutterEngine(flutterEngine);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TransparencyMode transparencyMode = TransparencyMode.valueOf(
                getArguments().getString(ARG_TRANSPARENCY_MODE, TransparencyMode.opaque.name()));
        FlutterSurfaceView flutterSurfaceView =
                new FlutterSurfaceView(getActivity(), transparencyMode == TransparencyMode.transparent);
        onFlutterSurfaceViewCreated(flutterSurfaceView);
        return new FlutterView(getActivity(), flutterSurfaceView);
    }

    /** An engine of its own starts Dart here; a cached one was started by whoever cached it. */
    @Override
    public void onStart() {
        super.onStart();
        DartExecutor dartExecutor = flutterEngine.getDartExecutor();
        if (cachedEngineId() == null && !dartExecutor.isExecutingDart()) {
            dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (shouldAttachEngineToActivity()) {
            if (getActivity() != null && getActivity().isChangingConfigurations()) {
                flutterEngine.getActivityControlSurface().detachFromActivityForConfigChanges();
            } else {
                flutterEngine.getActivityControlSurface().detachFromActivity();
            }
        }
        if (shouldDestroyEngineWithFragment()) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    /** Hands an intent the activity received to the plugins' listeners. */
    public void onNewIntent(Intent intent) {
        if (flutterEngine != null && shouldAttachEngineToActivity()) {
            flutterEngine.getActivityControlSurface().onNewIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (flutterEngine != null && shouldAttachEngineToActivity()) {
            flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (flutterEngine != null && shouldAttachEngineToActivity()) {
            flutterEngine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Builds a FlutterFragment (or a subclass) that shows the engine cached under an id. */
    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private boolean destroyEngineWithFragment = false;
        private RenderMode renderMode = RenderMode.surface;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;
        private boolean shouldAttachEngineToActivity = true;
        private boolean shouldDelayFirstAndroidViewDraw = false;

        /** {@code subclass} needs a public constructor without arguments. */
        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            this.fragmentClass = subclass;
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
            this.destroyEngineWithFragment = destroyEngineWithFragment;
            return this;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttachEngineToActivity) {
            this.shouldAttachEngineToActivity = shouldAttachEngineToActivity;
            return this;
        }

        public CachedEngineFragmentBuilder shouldDelayFirstAndroidViewDraw(boolean shouldDelayFirstAndroidViewDraw) {
            this.shouldDelayFirstAndroidViewDraw = shouldDelayFirstAndroidViewDraw;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            T fragment;
            try {
                fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create a " + fragmentClass.getName(), e);
            }
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngineWithFragment);
            args.putString(ARG_RENDER_MODE, renderMode.name());
            args.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            args.putBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, shouldAttachEngineToActivity);
            args.putBoolean(ARG_SHOULD_DELAY_FIRST_ANDROID_VIEW_DRAW, shouldDelayFirstAndroidViewDraw);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
