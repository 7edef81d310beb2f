/*
 * Checks that the activity launches under URApplication, whose static instance is then set, and
 * that changeMainFragment with a back-stack request places the fragment in mainContainer and
 * records one back-stack entry.
 */
package com.pritalia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.URApplication;
import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    @Test
    public void startsUnderURApplicationAndShowsMainFragment() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertSame(URApplication.class, activity.getApplication().getClass());
        // Shows that onCreate stored the same instance that Companion returns.
        assertSame(activity.getApplication(), URApplication.Companion.getInstance());

        URContainerFragment fragment = new URContainerFragment();
        activity.changeMainFragment(fragment, true, false);
        // The transaction commits asynchronously, so the main looper is drained before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment, activity.getFragmentManager().findFragmentById(R.id.mainContainer));
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }
}
