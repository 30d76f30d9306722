/*
 * Empty support-library Fragment subclass that adds no behavior to its subclasses.
 */
package com.norlaro.henansocialsecurity.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
