package app.navigation;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The outcome of one navigation: the group it belongs to and what its route made. */
public class FragmentRequest {
    public RequestGroup group;
    public Class<?> target;
    public Fragment fragment;
    public View view;
    public boolean started;
}
