/*
 * Forwards the dialog's continue press to the red packet screen's loadVideo.
 */
package com.zaldalor.mylibrary.tool

/**
 * What the reward dialog's button does on the red packet screen.
 */
class SignSucceedSingListener(private val activity: ReadPackActivity) {
    fun onContinue() {
        activity.loadVideo()
    }
}
