/*
 * Runs the app once the way a launcher would: it finds the launcher activity through the package
 * manager, waits for the home feed, draws the window into a PNG and prints the texts visible on
 * it. Native graphics mode and the fixed screen qualifier give the bitmap real pixels at 411x891dp
 * xxhdpi. start lays the window out at display size before drawing, because printTexts and
 * isOnScreen filter by laid-out width and position.
 */
package com.dorvedex.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorvedex.android.AppTest;
import com.dorvedex.android.R;
import com.dorvedex.android.base.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app the way the launcher does, against the backend stand-in, and shows its first screen:
 * writes target/start-screen.png and prints the texts on it.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * (not matched by surefire's *Test pattern, so plain `mvn test` skips it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest's application class is the one running, so its setup has run
        // before the activity starts.
        assertTrue("the application is MyApplication", app instanceof MyApplication);
        // The person accepts the location permission the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one launcher activity is expected; found.get(0) below depends on this.
        assertEquals("one launcher activity", 1, found.size());
        String name = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + name);
        launcher.setClassName(app, name);
        // setup() takes the activity through create, start, resume and visible, so its window has
        // views to measure and draw.
        Activity main = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();

        RecyclerView zhuzhai = main.findViewById(R.id.rv_Residential_services);
        RecyclerView zulin = main.findViewById(R.id.rv_Rental_service);
        RecyclerView xianshi = main.findViewById(R.id.rv_limit_time);
        // All three grids must have items before drawing, or the screenshot would show empty
        // sections.
        waitUntil(() -> zhuzhai.getAdapter().getItemCount() > 0 && zulin.getAdapter().getItemCount() > 0
                && xianshi.getAdapter().getItemCount() > 0);

        View decor = main.getWindow().getDecorView();
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out the decor explicitly at display pixels; at xxhdpi (3x) that is
        // 1233 by 2673 px for 411 by 891dp.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The build folder (target/, or -DbuildDir): where the pom puts the backend's keystore.
        File png = new File(new File(System.getProperty("stub.keystore", "target/stub-server.jks")).getParentFile(),
                "start-screen.png");
        // Creates missing folders so the stream can open the file; the result of mkdirs is not
        // checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + w + "x" + h + ")");
        System.out.println("Texts on the screen:");
        printTexts(decor);
    }

    /**
     * Walks the tree depth-first and skips a whole subtree when a view is not VISIBLE. It prints
     * only non-empty texts whose view has a width and lies inside the window.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 && view.getWidth() > 0 && isOnScreen(view)) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** Inside the visible window (skips pages of the view pager that are off to the side). */
    private static boolean isOnScreen(View view) {
        // Compares the view's top-left corner in the window with the root's size; a pager page
        // laid out to the right starts at x of at least 1233 px and is left out.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        return at[0] >= 0 && at[0] < root.getWidth() && at[1] >= 0 && at[1] < root.getHeight();
    }
}
