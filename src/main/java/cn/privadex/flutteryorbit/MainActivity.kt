/*
 * Hosts the Flutter app and, once the base activity is created, enables Umeng SDK logging and
 * pre-initializes it with an app key and channel.
 */
package cn.privadex.flutteryorbit

import android.os.Bundle
import com.umeng.commonsdk.UMConfigure
import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UMConfigure.setLogEnabled(true)
        // Arguments are the context, the app key and the channel name, in that order.
        UMConfigure.preInit(
            this,
            "YOUR_UMENG_APP_KEY",
            "Umeng"
        )
    }
}
