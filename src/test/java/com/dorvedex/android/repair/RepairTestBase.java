package com.dorvedex.android.repair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.AppTest;

import backend.BackendServer;

/** Helpers shared by the repair and master job tests. */
abstract class RepairTestBase extends AppTest {

    /** The list with that id inside the ViewPager page (fragment) whose "position" argument is given. */
    static RecyclerView pageList(FragmentActivity activity, int position, int listId) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position && f.getView() != null) {
                return f.getView().findViewById(listId);
            }
        }
        throw new AssertionError("no page " + position);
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
}
