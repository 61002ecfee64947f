// Stands in for the support library's Fragment over the framework's fragment, under real and obfuscated member names.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    public void a(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        P();
    }

    public void P() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void g(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final m d() {
        return (m) getActivity();
    }

    public final Context k() {
        return getContext();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final Resources v() {
        return getResources();
    }

    public final Bundle i() {
        return getArguments();
    }

    public final void m(Bundle args) {
        setArguments(args);
    }

    public final void h(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final Fragment t() {
        return (Fragment) getParentFragment();
    }

    public final FragmentManager j() {
        return new FragmentManager(getChildFragmentManager());
    }
}
