package com.dorvedex.android.main;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 7: the app's start and the main screen's jobs. */
public class StartTest extends AppTest {

    @Test
    public void homeFeedLoadsFromTheBackend() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView zhuzhai = main.findViewById(R.id.rv_Residential_services);
        waitUntil(() -> zhuzhai.getAdapter().getItemCount() > 0);
        assertTrue(zhuzhai.getAdapter().getItemCount() > 0);
    }
}
