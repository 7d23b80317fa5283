/*
 * Runs a caller's permission request from a screen of its own: start stores the permission list
 * and listener in companion fields and launches the activity, and initView asks for those
 * permissions half a second later through PermissionXUtil. The screen finishes on either answer,
 * calling the listener's ok only on agreement, and onCloseActivity clears the stored pair once
 * finishing.
 */
package com.zaldalor.mylibrary.permission

import android.content.Context
import android.content.Intent

import com.tzh.mylibrary.base.XBaseBindingActivity
import com.tzh.mylibrary.util.toDefault
import com.zaldalor.mylibrary.R
import com.zaldalor.mylibrary.databinding.ActivityPermissionBinding
import com.zaldalor.mylibrary.util.OnPermissionCallBackListener
import com.zaldalor.mylibrary.util.PermissionDetectionUtil
import com.zaldalor.mylibrary.util.PermissionXUtil

class PermissionActivity :
    XBaseBindingActivity<ActivityPermissionBinding>(R.layout.activity_permission) {
    /**
     * The list and listener live in the companion until this screen is finished, and a second start
     * replaces the first caller's pair before it is used.
     */
    companion object {
        var mList: List<String>? = null
        var mListener: PermissionDetectionUtil.DetectionListener? = null
        fun start(context: Context, list: List<String>, listener: PermissionDetectionUtil.DetectionListener) {
            mListener = listener
            mList=list
            val intent = Intent(context, PermissionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.root.postDelayed({
            PermissionXUtil.requestAnyPermission(
                this, mList.toDefault(arrayListOf()), object : OnPermissionCallBackListener {
                    override fun onAgree() {
                        mListener?.ok()
                        finish()
                    }

                    // A refusal finishes the screen without calling the listener.
                    override fun onDisAgree() {
                        finish()
                    }
                })
        }, 500L)
    }

    override fun onCloseActivity() {
        // If the activity closes without finishing, as on recreation, the pair stays for the new
        // instance.
        if (isFinishing) {
            mListener = null
            mList = null
        }
    }
}
