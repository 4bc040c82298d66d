// Stands in for the Flutter embedding: the plain-activity host of a Flutter screen. The app hosts
// Flutter in FlutterFragmentActivity and names this class only to recognise Flutter activities.
package io.flutter.embedding.android;

import android.app.Activity;

/** An activity that shows a Flutter screen. */
public class FlutterActivity extends Activity {}
