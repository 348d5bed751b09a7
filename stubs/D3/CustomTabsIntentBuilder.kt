// Stand-in for a shrunk custom-tabs intent builder: build() makes the launch helper holding a VIEW intent and no start options.
package D3

import android.content.Intent
import android.os.Bundle
import app.plugin.bridge.MultiHandler

class CustomTabsIntentBuilder {
    fun build(): MultiHandler {
        val intent = Intent(Intent.ACTION_VIEW)
        val extras = Bundle()
        extras.putBinder("android.support.customtabs.extra.SESSION", null)
        intent.putExtras(extras)
        return MultiHandler(0, intent, null)
    }
}
