/*
 * Drives the app end to end under Robolectric. It asks the package manager for the launch intent,
 * builds that activity through start, and prints its action bar title, its latest toast and every
 * list row. Then, for each position in the rows property, it clicks that row, builds the activity
 * the click asked for and prints that activity's texts. The launched activity must be an
 * AppCompatActivity with a listView whose rows contain textView2.
 */
package com.melrelin.BananaBenefits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in its host, Robolectric: starts the launcher activity that the manifest names,
 * prints its screen, then taps each row given in -Drows and prints the screen that the tap opens.
 * Run it with: mvn -q test -Dtest=Launch -Drows=0,3,86
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest rather than named, so the run follows
        // whatever launcher the manifest declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppCompatActivity activity = (AppCompatActivity) start(launch);
        System.out.println("Action bar: " + activity.getSupportActionBar().getTitle());
        // A toast from the ad load can already appear here because start idles the main looper
        // after setup.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        ListView list = activity.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView row = adapter.getView(i, null, list).findViewById(R.id.textView2);
            System.out.println(i + ": " + row.getText());
        }

        // An unset property gives "", which splits into one empty entry that is skipped below; for
        // example, "0, 3" gives positions 0 and 3 after trimming.
        for (String row : System.getProperty("rows", "").split(",")) {
            if (row.trim().isEmpty()) {
                continue;
            }
            int position = Integer.parseInt(row.trim());
            list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
            // The click only records the intent, so the new screen has to be built here before it
            // can be printed.
            Activity opened = start(shadowOf(activity).getNextStartedActivity());
            System.out.println("\nRow " + position + " opens " + opened.getClass().getSimpleName() + ":");
            print(opened.findViewById(android.R.id.content));
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name the intent carries, so any activity can be started; a
        // class that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted during setup, such as the ad callbacks, before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks the view tree depth first and prints only TextView text, so other views add nothing,
     * while TextView subclasses such as Button are printed too.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
