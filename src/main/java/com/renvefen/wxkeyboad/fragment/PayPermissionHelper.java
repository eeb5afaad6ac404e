/*
 * Gates the payment flow on write-storage permission. payWithPermission calls wxPay at once when
 * the permission is held and otherwise requests it with code 0. The fragment's permission result
 * must be fed to onRequestPermissionsResult so that a grant resumes wxPay.
 */
package com.renvefen.wxkeyboad.fragment;

import android.Manifest;
import android.os.Build;

import permissions.dispatcher.PermissionUtils;

final class PayPermissionHelper {
    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void payWithPermission(MineFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.wxPay();
        } else {
            fragment.requestPermissions(storagePermissions, 0);
        }
    }

    static void onRequestPermissionsResult(MineFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // When the app targets below Android M, a missing permission ends here without
            // grantResults being checked.
            if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.wxPay();

            }
        }
    }

}
