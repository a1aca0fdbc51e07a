package com.dorvedex.android.repair;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.AppTest;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/** Helpers shared by the repair and master job tests. */
abstract class RepairTestBase extends AppTest {

    /** The row at index i of a list, laid out so its views exist. */
    static View row(RecyclerView rv, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    static void clickIn(View parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list with that id inside the ViewPager page (fragment) whose "position" argument is given. */
    static RecyclerView pageList(FragmentActivity activity, int position, int listId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position && f.getView() != null) {
                return f.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The number of data rows of a list (without a load-more footer). */
    static int count(RecyclerView rv) {
        if (rv.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        }
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row of the backend's collection with that id. */
    static JSONObject backendRow(String name, long id) {
        for (Object o : BackendServer.rows(name)) {
            if (((JSONObject) o).getLongValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A small picture file for the picture picker stand-in. */
    static String photoFile() throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @SuppressWarnings("unchecked")
    static int uploadedCount(Object activity) {
        try {
            java.lang.reflect.Field f = activity.getClass().getDeclaredField("uploadImages");
            f.setAccessible(true);
            return ((java.util.List<String>) f.get(activity)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
