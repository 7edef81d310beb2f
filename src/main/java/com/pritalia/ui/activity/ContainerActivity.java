/*
 * Inflates the container layout, then on request swaps the fragment shown in its mainContainer
 * view, optionally with a fade and a back-stack entry.
 */
package com.pritalia.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;

/**
 * The launcher activity: shows the main fragment in its container.
 */
public class ContainerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
    }

    public void changeMainFragment(URContainerFragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
        transaction.replace(R.id.mainContainer, fragment);
        if (addToBackStack) {
            // Back then undoes this replace and restores the previous fragment.
            transaction.addToBackStack(null);
        }
        // commit schedules the transaction on the main thread; it has not run when this method
        // returns.
        transaction.commit();
    }
}
