// Stands in for the Permissions library's check: permissions already granted go straight to
// onGranted; the rest are asked of the framework through a headless fragment, whose result goes to
// onGranted or onDenied. The rationale and options are not used.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class Permissions {

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.handler = handler;
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(denied.toArray(new String[0]), 1);
    }

    public static class Options {
    }

    public static class RequestFragment extends Fragment {

        PermissionHandler handler;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                handler.onGranted();
            } else {
                handler.onDenied(getActivity(), denied);
            }
        }
    }
}
