package com.sm.mbdcg.sys.utils

/**
 * Lets a click through only after a quiet second. Every call, whether accepted or not, restarts a
 * one-second Countdown, and its completion reopens the gate.
 */
class ClickLimiter {
    private var ready = true // resets state
    private var countdown: Countdown? = null

    /**
     * throttle clicking event,only one event within a second
     */
    fun throttleClick(callBack: ClickCallback) {
        if (ready) {
            ready = false
            callBack.onClick()
            if (countdown == null) countdown = Countdown.create()
            countdown!!.startCountdown(1L, object :Countdown.CountdownListener<Long>{
                override fun onComplete() {
                    ready = true
                }

                override fun onNext(next: Long) {}

                override fun onError() {}

            })
        } else {
            // A blocked click disposes the running countdown and starts a fresh one, so rapid
            // clicks keep the gate shut until a full second passes without a click.
            countdown?.dispose();
            countdown!!.startCountdown(1L, object :Countdown.CountdownListener<Long>{
                override fun onComplete() {
                    ready = true
                }

                override fun onNext(next: Long) {}

                override fun onError() {}
            })
        }
    }

    interface ClickCallback {
        fun onClick()
    }

}
