/*
 * Checks the remedy list and the banner of Messages under Robolectric: the row count and texts
 * before and after recreation, that a tap passes its own position to MessageDetail, which then
 * shows the matching entry, and that the stubbed banner's load toast waits for resume and is
 * dropped on destroy. Each test builds its own activity, and toasts are read from Robolectric's
 * shadow.
 */
package com.melrelin.BananaBenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The helper inflates a fresh row from the adapter rather than reading the ListView's
     * children, so rows that are off screen work too; the text is trimmed before it is compared.
     */
    private static String row(Messages activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        TextView row = list.getAdapter().getView(position, null, list).findViewById(R.id.textView2);
        return row.getText().toString().trim();
    }

    @Test
    public void listShowsEveryTitleAndRecreatingDoesNotDoubleIt() {
        ActivityController<Messages> controller = Robolectric.buildActivity(Messages.class).setup();
        ListView list = controller.get().findViewById(R.id.listView);
        assertEquals(116, list.getAdapter().getCount());
        assertEquals("परिचय", row(controller.get(), 0));
        assertEquals("115 खाना खाने के बाद", row(controller.get(), 115));

        // Recreation runs onCreate again on a new instance, and a count of 116 again shows that
        // the titles were not added a second time.
        Messages recreated = controller.recreate().get();
        ListView after = recreated.findViewById(R.id.listView);
        assertEquals(116, after.getAdapter().getCount());
        assertEquals("1. सूजन:", row(recreated, 1));
    }

    @Test
    public void tappingRowOpensItsOwnDetail() {
        Messages activity = Robolectric.buildActivity(Messages.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(86, null, list), 86, adapter.getItemId(86));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetail.class.getName(), started.getComponent().getClassName());
        // Row 86 must carry 86 itself, since MessageDetail indexes both lists with exactly this
        // value.
        assertEquals(86, started.getIntExtra("index", -1));

        MessageDetail detail = Robolectric.buildActivity(MessageDetail.class, started).setup().get();
        // The title keeps its trailing space here because only the row helper trims.
        assertEquals("86 संग्रहणी रोग होने पर पके ", ((TextView) detail.findViewById(R.id.detailTitle)).getText().toString());
        assertEquals("संग्रहणी रोग होने पर पके नींबू के रस में पीसकर पेस्ट बनाकर लगाएं।",
                ((TextView) detail.findViewById(R.id.detailText)).getText().toString());
    }

    @Test
    public void bannerLoadsIntoAdLayoutAndToastsIt() {
        Messages activity = Robolectric.buildActivity(Messages.class).setup().get();
        // Ensures that the posted ad load has run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout adlayout = activity.findViewById(R.id.adlayout);
        assertTrue(adlayout.getChildAt(0) instanceof AdView);
        assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerWaitsWhileScreenIsPausedAndIsReleasedWhenItIsDestroyed() {
        // visible() would run the main looper, so the load is still pending when each screen pauses.
        ActivityController<Messages> paused = Robolectric.buildActivity(Messages.class).create().start().resume().pause();
        // This second screen is destroyed while its load is still pending, so no toast from it
        // after idling shows that destroy dropped both the load and the listener.
        Robolectric.buildActivity(Messages.class).create().start().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of zero shows that neither the paused screen nor the destroyed one delivered its
        // load.
        assertEquals(0, ShadowToast.shownToastCount());

        // Resuming reposts only the paused screen's pending load, so exactly one toast follows.
        paused.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void failedLoadToastsItsErrorCode() {
        // The listener is called directly, because the stubbed banner fails only when its unit id
        // or size is missing.
        new ToastAdListener(RuntimeEnvironment.getApplication()).onAdFailedToLoad(3);
        assertEquals("Ad failed to load: 3", ShadowToast.getTextOfLatestToast());
    }
}
