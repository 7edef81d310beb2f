/*
 * Exercises MovieAdapter under Robolectric with a list of a header string, a movie row, a type-0
 * row and a row without a movie. The tests expect headers to show the cinema's area level and
 * movie rows to show the title on the LIGHT_GREY colour. A movie click should open
 * MovieDetailFragment with that movie, and the header should hide or show its parts depending on
 * the cinema.
 */
package com.pritalia.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.datas.bean.Store;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.MovieRowBean;
import com.pritalia.ui.component.MovieItemView;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MovieAdapterTest {

    /**
     * setup takes the activity through create, start and resume, so its container exists when the
     * click test opens a fragment.
     */
    private final ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
    private final MovieAdapter adapter = new MovieAdapter(activity);
    private final Movie alien = new Gson().fromJson("{title:'Alien'}", Movie.class);

    /**
     * Resets the adapter data on every call, then creates and binds a holder of the type found at
     * position, as a RecyclerView would, and returns its view.
     */
    private View row(String cinemaJson, int position) {
        adapter.setData(new Gson().fromJson(cinemaJson, Store.class), Arrays.asList("header",
                new MovieRowBean(1, alien), new MovieRowBean(0, null), new MovieRowBean(1, null)));
        FrameLayout parent = new FrameLayout(activity);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String zone(View header) {
        return ((TextView) header.findViewById(com.pritalia.carresenart.R.id.zoneTextView)).getText().toString();
    }

    @Test
    public void headerAndMovieRowsShowCinemaAndMovie() {
        assertEquals("Paris", zone(row("{areaLevel:'Paris'}", 0)));
        // Position 2 is a type-0 MovieRowBean, which is expected to render as a header like the
        // string at position 0.
        assertEquals("Paris", zone(row("{areaLevel:'Paris'}", 2)));
        MovieItemView movieRow = (MovieItemView) row("{areaLevel:'Paris'}", 1);
        assertEquals("Alien", movieRow.getText().toString());
        assertEquals(activity.getColor(R.color.LIGHT_GREY), ((ColorDrawable) movieRow.getBackground()).getColor());
    }

    @Test
    public void headerHidesForNoCinemaAndLocationForNoAreaLevelAndShowsAgainWhenReused() {
        MovieAdapter.HeaderViewHolder header = (MovieAdapter.HeaderViewHolder) adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        // A null cinema hides the whole header.
        header.bind(null);
        assertEquals(View.GONE, header.itemView.getVisibility());
        header.bind(new Gson().fromJson("{areaLevel:''}", Store.class));
        assertEquals(View.VISIBLE, header.itemView.getVisibility());
        // An empty area level hides only the location view.
        assertEquals(View.GONE, header.cinemaLocation.getVisibility());
        header.bind(new Gson().fromJson("{areaLevel:'Paris'}", Store.class));
        // Rebinding the same holder, as recycling does, must show the location again.
        assertEquals(View.VISIBLE, header.cinemaLocation.getVisibility());
    }

    @Test
    public void movieClickOpensDetail() {
        // This cinema has no area level; only the click matters here.
        row("{}", 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MovieDetailFragment detail = (MovieDetailFragment) activity.getFragmentManager().findFragmentById(R.id.mainContainer);
        assertSame(alien, detail.getArguments().getSerializable("MOVIE_KEY"));
        assertEquals("Alien", ((TextView) detail.getView()).getText().toString());
    }

    @Test
    public void rowWithoutMovieIgnoresClick() {
        // Position 3 is a movie row whose movie is null, so the click must leave the container
        // empty.
        row("{}", 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentById(R.id.mainContainer));
    }
}
