// Stand-in for a shrunk event runnable: delivers a translated load start (0), completion (1) or cancel (2) to the playlist's listener.
package r0

import H0.MediaPeriodId
import H0.LoadEventInfo
import android.util.Pair
import app.plugin.bridge.MultiHandler

class LoadEventRunnable(
    private val owner: MultiHandler,
    private val ids: Pair<Int, MediaPeriodId?>,
    private val info: LoadEventInfo,
    private val data: E0.MediaLoadData,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val listener = (owner.secondary as D5.MediaSourceList).eventListener
        when (kind) {
            0 -> listener.m(ids.first, ids.second, info, data)
            1 -> listener.x(ids.first, ids.second, info, data)
            else -> listener.E(ids.first, ids.second, info, data)
        }
    }
}
