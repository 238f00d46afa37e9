/*
 * Robolectric tests that start the app's launcher activity, then check its window and views and
 * how it shows interstitials, by reading the ad stubs' log lines under the tag "Ads". launch()
 * rebuilds the activity before every test, so each test begins with the banner and first
 * interstitial already requested. Ad events only happen when a test drives the main looper. So the
 * calls to idle(), runOneTask() and ShadowLog.clear() decide which lines exist when ads() reads
 * them.
 */
package com.nordavia.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class feijiTest {

    private Activity activity;

    @Before
    public void launch() throws Exception {
        // As the launcher does: the package's launch intent, and the activity that it names.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.nordavia.feiji");
        // Throws ClassCastException if the launcher entry names a class that is not an Activity;
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        Class<? extends Activity> named =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the activity visible, so the views exist
        // and onCreate's ad requests are already sent.
        activity = Robolectric.buildActivity(named, intent).setup().get();
    }

    /**
     * Messages logged under "Ads" since the last ShadowLog.clear(), oldest first; both ad stubs
     * log there.
     */
    private static List<String> ads() {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void launchShowsGameViewWithBannerOnTop() {
        // Masks out the keep-screen-on bit, so other window flags don't matter.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game view comes first and the banner second, so the banner draws above it.
        assertEquals(2, content.getChildCount());
        View game = content.getChildAt(0);
        assertTrue(game instanceof Cocos2dxGLSurfaceView);
        // Reads private fields of the chooser that GLSurfaceView keeps after setEGLConfigChooser,
        // so the view must have asked for 8 stencil and 16 depth bits.
        Object chooser = ReflectionHelpers.getField(game, "mEGLConfigChooser");
        assertEquals(8, (int) ReflectionHelpers.<Integer>getField(chooser, "mStencilSize"));
        assertEquals(16, (int) ReflectionHelpers.<Integer>getField(chooser, "mDepthSize"));

        View banner = content.getChildAt(1);
        assertTrue(banner instanceof AdView);
        // Throws ClassCastException unless the banner's background is a plain color.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) banner.getBackground()).getColor());
        // The banner stub logs inside loadAd, but the interstitial stub only posts its load;
        // idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = ads();
        assertEquals("banner SMART_BANNER loaded: ca-app-pub-0000000000000000/0000000000 [美女 girl game 动漫]",
                lines.get(0));
        assertEquals("interstitial loaded: ca-app-pub-0000000000000000/1111111111 [美女 girl game 动漫]",
                lines.get(lines.size() - 1));
    }

    @Test
    public void showInterstitialShowsLoadedAdAndWaitsForOneThatIsNot() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The first load has run by now; clearing makes index 0 this test's first event.
        ShadowLog.clear();

        // Loaded: shown; when it closes, a fresh one loads, and the next call shows it again.
        Thread game = new Thread(feiji::showInterstitial);
        // Called off the main thread; join makes sure the call has returned before the looper
        // runs.
        game.start();
        game.join();
        // Runs the first show's close and the fresh load that follows it.
        shadowOf(Looper.getMainLooper()).idle();
        // No idle after this call, so the show is logged at once but its close stays queued.
        feiji.showInterstitial();
        List<String> lines = ads();
        assertEquals("interstitial shown: ca-app-pub-0000000000000000/1111111111", lines.get(0));
        assertEquals("interstitial closed: ca-app-pub-0000000000000000/1111111111", lines.get(1));
        assertTrue(lines.get(2).startsWith("interstitial loaded: "));
        assertEquals("interstitial shown: ca-app-pub-0000000000000000/1111111111", lines.get(3));
        // Four lines, not five: the second show's close has not run yet.
        assertEquals(4, lines.size());

        // None loaded, first with the fresh one still loading, then with no request pending: the call
        // sends a request and shows the ad as soon as it has loaded.
        InterstitialAd shown = feiji.interstitial;
        // Runs only the oldest task, the queued close; the replacement's load stays queued, so the
        // first loop pass sees it unloaded.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotSame(shown, feiji.interstitial);
        for (int call = 0; call < 2; call++) {
            assertFalse(feiji.interstitial.isLoaded());
            ShadowLog.clear();
            feiji.showInterstitial();
            // Only here can a load complete, so a loaded line before the shown line shows that the
            // show waited for the load.
            shadowOf(Looper.getMainLooper()).idle();
            lines = ads();
            assertTrue(lines.get(0).startsWith("interstitial loaded: "));
            assertEquals("interstitial shown: ca-app-pub-0000000000000000/1111111111", lines.get(1));
        }
    }
}
