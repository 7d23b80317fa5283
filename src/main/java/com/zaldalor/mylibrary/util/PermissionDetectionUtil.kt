package com.zaldalor.mylibrary.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.zaldalor.mylibrary.permission.PermissionActivity

object PermissionDetectionUtil {
    /**
     * Picking a photo: the images permission of this Android version, or the camera.
     */
    val photoPermissions: List<String> = listOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * PERMISSION_GRANTED as soon as one permission of the list is granted, else PERMISSION_DENIED.
     */
    fun checkAnyPermission(context: Context, list: List<String>): Int =
        if (list.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            PackageManager.PERMISSION_GRANTED
        } else {
            PackageManager.PERMISSION_DENIED
        }

    /**
     * Granted: the listener goes on at once. Otherwise the permission screen asks, and calls it
     * only when the user agrees.
     */
    fun detection(activity: Activity, listener: DetectionListener) {
        if (checkAnyPermission(activity, photoPermissions) == PackageManager.PERMISSION_GRANTED) {
            listener.ok()
        } else {
            PermissionActivity.start(activity, photoPermissions, listener)
        }
    }

    fun interface DetectionListener {
        fun ok()
    }
}
