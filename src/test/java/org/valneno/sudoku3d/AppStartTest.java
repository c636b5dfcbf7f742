/*
 * Robolectric test that starts every activity the package declares for the launcher and checks the
 * first screen of each. installProviders creates the manifest's content providers and has to run
 * before anything resolves a content Uri; FlipCardsTest also calls it before printing. The welcome
 * activity must hand off to LifeGrowActivity and finish. The other launcher entry must be
 * MainActivity, with its tile list filled.
 */
package org.valneno.sudoku3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does: the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Sets up the manifest's content providers as the system would; Robolectric installs none.
     */
    @SuppressWarnings("unchecked")
    static void installProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_META_DATA makes each ProviderInfo carry its meta-data, such as the path list a
        // FileProvider reads when it is created.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(),
                        PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            // Each provider is built from its class name and created with its own ProviderInfo, so
            // its authority and meta-data match the manifest.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    public void launcherActivitiesStartOnTheirFirstScreens() throws Exception {
        installProviders();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Exactly two launcher entries must be declared; one more or one fewer fails before any
        // activity starts.
        assertEquals(2, launchers.size());
        for (ResolveInfo launcher : launchers) {
            Class<Activity> type = (Class<Activity>) Class.forName(launcher.activityInfo.name);
            Intent intent = new Intent(launch).setClassName(app, launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the tasks posted during startup so they finish before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
            if (activity instanceof WelcomeActivity) {
                // The welcome screen's delayed hand-off is reached by moving the looper clock
                // three seconds, not by waiting in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertEquals(LifeGrowActivity.class.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertTrue(activity.isFinishing());
            } else {
                assertEquals(MainActivity.class, type);
                RecyclerView tiles = activity.findViewById(R.id.recyclerView);
                // The adapter must hold 27 tiles. Only the laid-out tiles are child views, so the
                // child count is only required to be positive.
                assertEquals(27, tiles.getAdapter().getItemCount());
                assertTrue(tiles.getChildCount() > 0);
            }
        }
    }
}
