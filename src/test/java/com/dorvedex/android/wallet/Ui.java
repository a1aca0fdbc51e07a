package com.dorvedex.android.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedex.android.main.bean.UserInfo;
import com.dorvedex.android.AppTest;

import org.robolectric.Robolectric;
import com.dorvedex.android.utils.LoginCheckUtils;

import java.util.ArrayList;
import java.util.List;

/** Small screen helpers of the wallet tests. */
final class Ui {
    private Ui() {
    }

    /** Signs the seeded customer in the way the app's login screens do (LoginCheckUtils.saveLoginInfo). */
    static void signInCustomer() {
        UserInfo info = new UserInfo();
        info.setToken("token-customer");
        info.setId(1);
        info.setUsername("customer");
        info.setNickname("陈小姐");
        info.setMobile("13800000001");
        info.setInviter_code("CUS001");
        info.setAvatar("https://app.example/static/avatar1.png");
        info.setIs_vip("0");
        LoginCheckUtils.saveLoginInfo(info);
    }

    /**
     * Waits for the next screen the app starts, passing over system intents (MainActivity asks for
     * permissions through one), and returns its Intent.
     */
    static Intent nextIntent(Activity from) {
        Intent[] found = new Intent[1];
        AppTestAccess.await(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextIntent(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The text of view {@code id} in every row, after laying the list out. */
    static List<String> texts(RecyclerView rv, int id) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Reaches AppTest's protected waitUntil. */
    private abstract static class AppTestAccess extends AppTest {
        static void await(java.util.function.BooleanSupplier condition) {
            AppTest.waitUntil(condition);
        }
    }
}
