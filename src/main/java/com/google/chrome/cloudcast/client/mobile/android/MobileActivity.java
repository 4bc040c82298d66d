/*
 * Flutter-hosting activity for game streaming on mobile. configureFlutterEngine wires the game
 * view, an input dispatcher and three message channels into a StreamSession. It also registers
 * deep link, USB, assistant, controller, audio, Bluetooth and screen plugins on the engine's Dart
 * executor, then inserts the game view into rootLayout. onCreate must create rootLayout before the
 * engine is configured, and onStart and onResume read streamingChannels, so they rely on
 * configureFlutterEngine having run. onNewIntent and onRequestPermissionsResult pass later events
 * to the deep link, USB and microphone parts, and onStop disconnects the assistant and stops the
 * game view.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.window.SplashScreenView;

import com.google.chrome.cloudcast.client.mobile.android.audio.AudioJniInterface;
import com.google.chrome.cloudcast.client.mobile.android.partychat.PartyChatAudioModule;
import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import unnamed.AnalyticsInitializer;
import unnamed.AssistantConfig;
import unnamed.AssistantConnector;
import unnamed.AssistantFragmentActivity;
import unnamed.AssistantService;
import unnamed.AudioPluginService;
import unnamed.BluetoothPluginService;
import unnamed.CallbackAdapter;
import unnamed.ControllerNavigationPlugin;
import unnamed.ControllerState;
import unnamed.DeepLinkFailureListener;
import unnamed.DeepLinkPlugin;
import unnamed.DeepLinkSuccessListener;
import unnamed.DisplayModePicker;
import unnamed.EventEnvelope;
import unnamed.FirebaseComponentHolder;
import unnamed.FutureUtils;
import unnamed.ObservableFutures;
import unnamed.InputDispatcher;
import unnamed.InputMessageHandler;
import unnamed.LegacyLeanbackHelper;
import unnamed.LeanbackHelper;
import unnamed.ListenableTask;
import unnamed.ListenerEvent;
import unnamed.ListenerRegistryHandler;
import unnamed.MessageBuilder;
import unnamed.MetricsSnapshot;
import unnamed.MethodCallRouter;
import unnamed.MicrophoneManager;
import unnamed.MobileInputListener;
import unnamed.FocusRetainingView;
import unnamed.InlineExecutor;
import unnamed.PendingNotification;
import unnamed.ProtoMessageCodec;
import unnamed.ProtoParser;
import unnamed.RpcReply;
import unnamed.ServiceHelper;
import unnamed.StreamLayout;
import unnamed.StreamSession;
import unnamed.StreamingChannelType;
import unnamed.TaskFunction;
import unnamed.UnsupportedException;

public class MobileActivity extends AssistantFragmentActivity {
	/**
	 * Process-wide flag that is set once and never cleared here, so later activity instances give
	 * the deep link plugin a null intent.
	 */
	private static boolean intentLogged = false;
	private MicrophoneManager audioController;
	public ControllerNavigationPlugin gamepadChannel;
	/**
	 * Built with the activity and attached to rootLayout and streamingChannels in onResume.
	 */
	private MobileInputListener inputListener = new MobileInputListener(this);
	public InputDispatcher screenChannel;
	private DeepLinkPlugin referrerHandler;
	public FocusRetainingView rootLayout;
	private GameView gameView;
	private FirebaseComponentHolder assistantClient;
	private ServiceHelper usbHelper;
	/**
	 * Assigned in configureFlutterEngine; onStart and onResume dereference it without a null
	 * check.
	 */
	public StreamSession streamingChannels;

	@Override
	public final void configureFlutterEngine(FlutterEngine flutterEngine) {
		Intent intent = null;
		FirebaseComponentHolder pluginBridge = new FirebaseComponentHolder((byte[]) null);
		ServiceHelper serviceHelper = new ServiceHelper(this, null);
		this.screenChannel = new InputDispatcher(serviceHelper, null, null, null);
		this.gameView = new GameView(this, pluginBridge, 2132148232, null, null);

		GameView gameView = this.gameView;
		DartExecutor dartExecutor = flutterEngine.getDartExecutor();
		InputDispatcher inputDispatcher = this.screenChannel;
		// Each channel pairs a name with a codec made from its message type's parser, so the Dart
		// side must use the same names and message types.
		ProtoParser streamingParser = (ProtoParser) StreamingChannelType.DEFAULT_INSTANCE.dynamicMethod(7);
		ProtoMessageCodec streamingCodec = new ProtoMessageCodec<>(streamingParser);
		BasicMessageChannel streamingMessages = new BasicMessageChannel<>(dartExecutor, "stadia.google.com/streaming",
				streamingCodec);
		ProtoParser gamepadParser = (ProtoParser) MetricsSnapshot.DEFAULT_INSTANCE.dynamicMethod(7);
		ProtoMessageCodec gamepadCodec = new ProtoMessageCodec<>(gamepadParser);
		BasicMessageChannel gamepadMessages = new BasicMessageChannel<>(dartExecutor,
				"stadia.google.com/gamepad/state_updates", gamepadCodec);
		ProtoParser textInputParser = (ProtoParser) ListenerEvent.DEFAULT_INSTANCE.dynamicMethod(7);
		ProtoMessageCodec messageCodec = new ProtoMessageCodec<>(textInputParser);
		BasicMessageChannel textInputM = new BasicMessageChannel<>(dartExecutor,
				"stadia.google.com/touch_input/state_updates", messageCodec);
		// The session holds all three channels, but only the gamepad and touch-input channels get
		// incoming handlers in this method.
		streamingChannels = new StreamSession(gameView, inputDispatcher, pluginBridge, streamingMessages,
				gamepadMessages, textInputM, null, null);
		gamepadMessages.setMessageHandler(new InputMessageHandler(streamingChannels, inputDispatcher, gameView));
		textInputM.setMessageHandler(new ListenerRegistryHandler(pluginBridge, null, null));

		DartExecutor dartExecutor1 = flutterEngine.getDartExecutor();
		Intent intent5 = getIntent();
		// only the first created activity hands its launch intent on
		if (intentLogged) {
			String.valueOf(String.valueOf(intent5))
					.length();
		} else {
			intentLogged = true;
			String.valueOf(String.valueOf(intent5))
					.length();
			intent = intent5;
		}
		Uri referrer = getReferrer();
		referrerHandler = new DeepLinkPlugin(dartExecutor1, intent, referrer);

		// The launch intent goes to the USB helper here, and onNewIntent passes each later intent,
		// so every intent the activity receives reaches the helper.
		UsbManager usbManager = (UsbManager) getSystemService("usb");
		usbHelper = new ServiceHelper(usbManager);
		usbHelper.onUsbAttached(getIntent());
		DartExecutor dartExecutor2 = flutterEngine.getDartExecutor();
		assistantClient = new FirebaseComponentHolder(this, dartExecutor2);
		DartExecutor dartExecutor3 = flutterEngine.getDartExecutor();
		gamepadChannel = new ControllerNavigationPlugin(dartExecutor3);
		AudioJniInterface audioInterface = new AudioJniInterface();
		PartyChatAudioModule audioInput = new PartyChatAudioModule();
		audioController = new MicrophoneManager(this, audioInterface, audioInput);
		Context context = getApplicationContext();
		DartExecutor dartExecutor4 = flutterEngine.getDartExecutor();
		MicrophoneManager microphoneManager = audioController;
		// The native audio pointer comes from the party chat module and goes to the audio plugin,
		// together with the microphone manager that onRequestPermissionsResult later consults.
		long yetiPtr = audioInput.nativeYetiAudioInterfacePtr();

		new AudioPluginService<>(context, dartExecutor4, microphoneManager, audioInterface, yetiPtr);
		DartExecutor dartExecutor5 = flutterEngine.getDartExecutor();
		new BluetoothPluginService(this, dartExecutor5);
		DartExecutor dartExecutor6 = flutterEngine.getDartExecutor();
		int screenModeState = 1;
		MethodChannel screenMode = (new MethodChannel(dartExecutor6, "stadia.google.com/screen"));
		screenMode.setMethodCallHandler(new MethodCallRouter(this, screenModeState));
		// -16777216 is 0xFF000000, opaque black, shown behind the transparent Flutter background.
		getWindow().getDecorView()
				.setBackgroundColor(-16777216);
		StreamLayout focusRetainingView = this.rootLayout;
		GameView gamePlayView = this.gameView;
		gamePlayView.getClass();
		focusRetainingView.gameView = gamePlayView;
		// -1 is MATCH_PARENT and gravity 17 is CENTER. Index 0 places the game view beneath any
		// other children of rootLayout.
		FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(
				-1, -1);
		rootLayoutParams.gravity = 17;
		focusRetainingView.addView(gamePlayView, 0, rootLayoutParams);
	}

	@Override
	protected final FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
		return FlutterActivityLaunchConfigs.BackgroundMode.transparent;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Created first so the field is set before anything in super.onCreate could call
		// provideRootLayout or configureFlutterEngine, both of which read it.
		rootLayout = new FocusRetainingView(this, this);
		super.onCreate(bundle);
		
		AnalyticsInitializer.initialize(getApplicationContext());
		FirebaseAnalytics.getInstance(getApplicationContext());
		// 16777216 is 0x01000000, black with alpha 1 of 255, which leaves the status bar almost
		// fully transparent.
		getWindow().setStatusBarColor(16777216);

		// On leanback devices the window is adjusted by LeanbackHelper for release SDK 30 or
		// higher, or a preview codename R to Z, and by LegacyLeanbackHelper otherwise. For
		// example, SDK 29 gets the legacy helper. An UnsupportedException just leaves the window
		// unchanged.
		if (getPackageManager().hasSystemFeature("android.software.leanback")) {
			try {
				(Build.VERSION.CODENAME.equals("REL") && Build.VERSION.SDK_INT >= 31
						|| Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S'
								&& Build.VERSION.CODENAME.charAt(0) <= 'Z'
										? new LeanbackHelper()
										: Build.VERSION.CODENAME.equals("REL") && Build.VERSION.SDK_INT >= 30
												|| Build.VERSION.CODENAME.length() == 1
														&& Build.VERSION.CODENAME.charAt(0) >= 'R'
														&& Build.VERSION.CODENAME.charAt(0) <= 'Z'
																? new LeanbackHelper()
																: new LegacyLeanbackHelper()).createModifier()
						.apply(getWindow());
			} catch (UnsupportedException e) {
			}
		}

		Window window = getWindow();

		// Lets content draw under the system bars. SDK 30+ uses setDecorFitsSystemWindows; earlier
		// versions add 0x700, the LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN
		// flags, to the existing ones.
		if (Build.VERSION.SDK_INT >= 30) {
			window.setDecorFitsSystemWindows(false);
		} else {
			View decorView = window.getDecorView();
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x700);
		}

		if (Build.VERSION.SDK_INT >= 31) {
			// Removes the splash view as soon as its exit starts, so no exit animation plays.
			getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
		}
	}

	@Override
	protected final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		DeepLinkPlugin deepLinkPlugin = referrerHandler;
		// The referrer is re-read for this intent rather than reusing the one from
		// configureFlutterEngine.
		Uri referrerFuture = getReferrer();

		intent.getClass();
		// Only deep link intents trigger a dynamic link lookup. Its success and failure listeners
		// both receive the plugin, referrer and intent.
		if (DeepLinkPlugin.isDeepLink(intent)) {
			ListenableTask taskTask = FirebaseComponentHolder.getDefault().getDynamicLink(intent);
			taskTask.addOnSuccessListener(new DeepLinkSuccessListener<>(deepLinkPlugin, referrerFuture, intent, 0));
			taskTask.addOnFailureListener(new DeepLinkFailureListener(deepLinkPlugin, intent, referrerFuture, 0));
		}

		// Every new intent reaches the USB helper, deep link or not.
		usbHelper.onUsbAttached(intent);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		String permissionsText = Arrays.toString(permissions);
		String grantResultsText = Arrays.toString(grantResults);
		String.valueOf(permissionsText)
				.length();
		String.valueOf(grantResultsText)
				.length();

		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MicrophoneManager partyChatInitializer = audioController;
		// Only request code 1001 is handled, and only once configureFlutterEngine has built
		// audioController. An empty grantResults, as on a cancelled request, counts as denied; 0
		// is PERMISSION_GRANTED.
		if (partyChatInitializer != null && requestCode == 1001) {
			boolean isAudio = grantResults.length > 0 && grantResults[0] == 0;

			AudioPluginService pluginBridge = (AudioPluginService) partyChatInitializer.listener;
			PendingNotification permissionRequest = pluginBridge.pendingPermissionRequest;
			// With no pending request nothing is replied. Otherwise the reply carries status minus
			// one; for example, a denial's 8 is stored as 7.
			if (permissionRequest != null) {
				int status;
				if (!isAudio) {
					status = 8;
				} else {
					status = pluginBridge.startCapture(permissionRequest.mode,
							permissionRequest.notification);
				}

				Object callback = pluginBridge.pendingPermissionRequest.reply;
				MessageBuilder packageBuilder = EventEnvelope.DEFAULT_INSTANCE.createBuilder();
				MessageBuilder screenCapturePermissionBuilder = ControllerState.DEFAULT_INSTANCE.createBuilder();
				// A builder whose message was already built is copied before its instance is
				// mutated, so earlier built messages stay unchanged.
				if (screenCapturePermissionBuilder.isBuilt) {
					screenCapturePermissionBuilder.copyOnWrite();
					screenCapturePermissionBuilder.isBuilt = false;
				}
				ControllerState screenCapturePermissions = (ControllerState) screenCapturePermissionBuilder.instance;
				screenCapturePermissions.status = status - 1;
				// Setting bit 1 marks status as present in the message.
				screenCapturePermissions.fieldBits |= 1;

				if (packageBuilder.isBuilt) {
					packageBuilder.copyOnWrite();
					packageBuilder.isBuilt = false;
				}
				EventEnvelope screenCapturePermissionPackage = (EventEnvelope) packageBuilder.instance;
				ControllerState screenCapturePermissions2 = (ControllerState) screenCapturePermissionBuilder.build();
				screenCapturePermissions2.getClass();
				screenCapturePermissionPackage.payload = screenCapturePermissions2;
				screenCapturePermissionPackage.kind = 1;

				EventEnvelope packageMessage = (EventEnvelope) packageBuilder.build();
				((RpcReply) callback).sendResult(packageMessage);
				// Cleared after replying so a repeated permission result cannot answer the same
				// request twice.
				pluginBridge.pendingPermissionRequest = null;
			}
		}
	}

	@Override
	public final void onResume() {
		// Focus goes to rootLayout so the key and generic motion events it receives reach
		// inputListener, which is also stored in streamingChannels.
		rootLayout.requestFocus();
		MobileInputListener listener = streamingChannels.inputListener = inputListener;
		rootLayout.setOnKeyListener(listener);
		rootLayout.setOnGenericMotionListener(inputListener);
		super.onResume();
	}

	@Override
	protected final void onStart() {
		super.onStart();
		// rootView is reassigned on every start, before the assistant config load and the display
		// mode check.
		streamingChannels.rootView = rootLayout;
		FirebaseComponentHolder assistantInitializer = assistantClient;
		// Loads the assistant config asynchronously and hands the result to a CallbackAdapter run
		// on InlineExecutor.INSTANCE.
		FutureUtils.addCallback(AssistantConfig.load(((AssistantService) assistantInitializer.owner).configSource),
				new CallbackAdapter(assistantInitializer, 5, null, null, null), InlineExecutor.INSTANCE);
		DisplayModePicker displayModePicker = new DisplayModePicker(getWindow());
		// The preferred display mode is changed only when the picker found a mode and isSixtyHz
		// rejects the current refresh rate; otherwise the window attributes are left alone.
		if (displayModePicker.modeFound && !DisplayModePicker.isSixtyHz(
				displayModePicker.window.getWindowManager()
						.getDefaultDisplay()
						.getRefreshRate())) {
			displayModePicker.window.getAttributes()
					.preferredDisplayModeId = displayModePicker.modeId;
		}
	}

	@Override
	protected final void onStop() {
		super.onStop();
		Object client = assistantClient.owner;
		AssistantService.checkCall("disconnect");

		AssistantService assistantContext = (AssistantService) client;
		// Binding state 0 means unbound, as the warning says. Otherwise disconnect is chained onto
		// the connection future, and any failure is only logged.
		if (assistantContext.connector.getBindingState() == 0) {
			Log.w("AssistantIntegClient", "#disconnect(): calling disconnect when service is unbound.");
		} else {
			AssistantConnector assistantService = assistantContext.connector;
			AssistantConnector.logger.debug()
					.withLogSite("com/google/android/libraries/assistant/appintegration/AssistantConnector", "disconnect", 98,
							"AssistantConnector.java")
					.log("disconnect");
			AssistantConnector.logOnFailure("disconnect",
					ObservableFutures.transform(assistantService.connectionFuture, new TaskFunction(assistantService, 0),
							InlineExecutor.INSTANCE));
		}

		// Runs whether or not disconnect was attempted: the session callback is dropped and the
		// game view is stopped.
		assistantContext.session.callback = null;
		gameView.stop();
	}

	@Override
	protected final FrameLayout provideRootLayout(Context context) {
		// Hands Flutter the rootLayout created in onCreate, which also hosts the game view.
		return rootLayout;
	}
}
