package com.pritalia.ui.fragment.common;

import android.app.Fragment;

/**
 * The base of the fragments shown in ContainerActivity.
 */
public class URContainerFragment extends Fragment {
}
