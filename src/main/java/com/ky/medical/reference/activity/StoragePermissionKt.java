/*
 * Checks the write-external-storage permission before an image save in InteractionImagesActivity.
 * requestStoragePermission saves at once when the permission is already held, and otherwise asks
 * the system using request code 0. The activity must pass its permission result to
 * onStoragePermissionResult, which saves only when the code matches and the results count as
 * granted.
 */
package com.ky.medical.reference.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionKt {

    /**
     * Request code of the storage permission request
     */
    public static final int REQUEST_CODE_STORAGE = 0;

    /**
     * Permission(s) request to write on external storage
     */
    public static final String[] WRITE_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(InteractionImagesActivity activity) {
        String[] permissions = WRITE_STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.saveImageToGallery();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static void onStoragePermissionResult(InteractionImagesActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE && PermissionUtils.verifyPermissions(grantResults)) {
            // Save item after app gets permission
            activity.saveImageToGallery();
        }
    }
}
