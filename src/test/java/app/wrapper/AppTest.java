/*
 * Robolectric tests of the app's two flows. At launch, the consent status and any form load error
 * decide whether a form blocks the main screen. In the main menu, each item opens its screen, a
 * share chooser, or a store or web page. Helpers follow started intents and build the screen they
 * name, and the consent statics are reset after each test.
 */
package app.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.common.base.MainActivity;
import com.common.findmoreapps.AllAppActivity;
import com.common.privacypolicy.PrivacyPolicyActivity;
import com.frameware.protractor.R;
import com.google.android.gms.internal.consent_sdk.*;
import consent.ConsentActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void resetConsent() {
        // ConsentInfo.status and zzbn.loadError are static, so without this reset to status 2 and
        // no error they would leak into the next test.
        ConsentInfo.status = 2;
        zzbn.loadError = null;
    }

    /**
     * Takes the next started intent, checks that it names screen, then builds that screen with it
     * so its startup code runs; with no started intent the component lookup throws.
     */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(screen, intent).setup();
        return intent;
    }

    /**
     * Launches the consent screen and checks the status it saved under CmpConsentStatus in default
     * preferences, reading 0 when nothing was saved.
     */
    private static ConsentActivity launch(int savedStatus) {
        ConsentActivity consent = Robolectric.setupActivity(ConsentActivity.class);
        assertEquals(savedStatus, PreferenceManager.getDefaultSharedPreferences(consent).getInt("CmpConsentStatus", 0));
        return consent;
    }

    /**
     * Passes only if the main screen was started and the consent screen is finishing.
     */
    private static void mainScreenOpens(ConsentActivity consent) {
        opened(consent, MainActivity.class);
        assertTrue(consent.isFinishing());
    }

    @Test
    public void consentDecidesWhenTheMainScreenOpens() {
        // Status 1 saves 1 and goes straight to the main screen.
        ConsentInfo.status = 1;
        mainScreenOpens(launch(1));
        ConsentInfo.status = 2;
        // Status 2 saves 2 and starts nothing while the form dialog is showing.
        ConsentActivity required = launch(2);
        assertNull(shadowOf(required).getNextStartedActivity());
        // Dismissing the dialog and idling the main looper delivers the completion, which then
        // opens the main screen.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        mainScreenOpens(required);
        // A later launch with status still 2 opens the main screen at once.
        mainScreenOpens(launch(2));
        ConsentInfo.status = 2;
        // A form load error also ends at the main screen straight away.
        zzbn.loadError = "offline";
        mainScreenOpens(launch(2));
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity screen = shadowOf(main);
        // The store page for the app's package, used both in the share text and as the web
        // fallback for rating.
        String page = "https://play.google.com/store/apps/details?id=com.frameware.protractor";
        assertTrue(screen.clickMenuItem(R.id.action_privacy_policy));
        // Privacy policy gets the int extra app set to 1001; a missing extra would read 0 and
        // fail.
        assertEquals(1001, opened(main, PrivacyPolicyActivity.class).getIntExtra("app", 0));
        assertTrue(screen.clickMenuItem(R.id.action_more_apps));
        // More apps gets a list of two native ad unit ids.
        assertEquals(2, opened(main, AllAppActivity.class).getStringArrayListExtra("native_ad_unit_id_list").size());

        // Share opens a chooser titled with the share string; its inner intent's text is the share
        // title, a blank line, then the page.
        assertTrue(screen.clickMenuItem(R.id.action_share_app));
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(main.getString(R.string.common_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(main.getString(R.string.common_share_app_title) + "\n\n" + page,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // With no activity checks, the first rate attempt opens the market details URI for the
        // package.
        assertTrue(screen.clickMenuItem(R.id.action_rate_app));
        assertEquals("market://details?id=com.frameware.protractor", screen.getNextStartedActivity().getDataString());
        // no store and no browser: a toast; with a browser: the web page
        shadowOf(main.getApplication()).checkActivities(true);
        // Once Robolectric refuses intents that nothing resolves, neither the store nor the web
        // page can open, so only the toast appears.
        assertTrue(screen.clickMenuItem(R.id.action_rate_app));
        assertEquals(main.getString(R.string.common_web_browser_not_installed), ShadowToast.getTextOfLatestToast());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        // An empty ResolveInfo is enough to make the web intent resolvable, so this attempt opens
        // the page.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertTrue(screen.clickMenuItem(R.id.action_rate_app));
        assertEquals(web.getData(), screen.getNextStartedActivity().getData());

        // Home is not handled by the wrapper or the framework default, so the click reports false.
        assertFalse(screen.clickMenuItem(android.R.id.home));
    }
}
