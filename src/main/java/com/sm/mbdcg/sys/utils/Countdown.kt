package com.sm.mbdcg.sys.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Sends a per-second countdown to a listener on the main thread and keeps the subscription so that
 * dispose can stop it.
 */
class Countdown {
    /**
     * Only the latest subscription is kept; starting again without dispose leaves the earlier one
     * running.
     */
    private var disposable: Disposable? = null

    /**
     * 倒计时
     * @param second
     */
    fun startCountdown(second: Long, listener: CountdownListener<Long>?) {
        // A zero or negative duration starts nothing, and the listener is never called.
        if (second <= 0) return
        // Ticks 0..second arrive, the first at once and then one per second. For second = 3 the
        // listener gets 3, 2, 1, 0 and then onComplete.
        Observable
                .intervalRange(0, second + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(disposable: Disposable) {
                        this@Countdown.disposable = disposable
                    }

                    override fun onNext(tick: Long) {
                        listener?.onNext(second - tick)
                    }

                    override fun onError(e: Throwable) {
                        listener?.onError()
                    }

                    override fun onComplete() {
                        listener?.onComplete()
                    }
                })
    }

    fun dispose() {
        if (disposable != null) if (!disposable!!.isDisposed) disposable!!.dispose()
    }

    interface CountdownListener<T> {
        fun onNext(next: T)
        fun onError()
        fun onComplete()
    }

    companion object {
        fun create(): Countdown {
            return Countdown()
        }
    }
}
