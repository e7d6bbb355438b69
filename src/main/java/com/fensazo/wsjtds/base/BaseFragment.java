/*
 * Fragment template: onCreateView inflates getLayoutID into the container without attaching it,
 * then calls initview with the new view and then initData before returning it.
 */
package com.fensazo.wsjtds.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: inflates the layout, then runs initview on it and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        initview(view);
        // initData runs after initview, so it can use the views initview found; both run before
        // the view is returned.
        initData();
        return view;
    }

    protected abstract int getLayoutID();

    protected abstract void initview(View view);

    protected abstract void initData();
}
