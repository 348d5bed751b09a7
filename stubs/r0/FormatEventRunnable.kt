// Stand-in for a shrunk event runnable: delivers a translated format event (kind 0 downstream, 1 upstream discarded) to the playlist's listener.
package r0

import H0.MediaPeriodId
import android.util.Pair
import app.plugin.bridge.MultiHandler

class FormatEventRunnable(
    private val owner: MultiHandler,
    private val ids: Pair<Int, MediaPeriodId?>,
    private val data: E0.MediaLoadData,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val listener = (owner.secondary as D5.MediaSourceList).eventListener
        if (kind == 1) listener.C(ids.first, ids.second, data) else listener.z(ids.first, ids.second, data)
    }
}
