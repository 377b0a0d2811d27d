/*
 * Stand-in for Flutter's FlutterActivity (Flutter's engine is a host program and not served): a
 * plain Activity that runs no Dart code, so that the host activity's own onCreate runs.
 */
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
