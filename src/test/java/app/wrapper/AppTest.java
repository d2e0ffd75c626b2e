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
import com.google.android.gms.internal.consent_sdk.ConsentInfo;
import com.google.android.gms.internal.consent_sdk.zzbn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import consent.ConsentActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void resetConsent() {
        ConsentInfo.status = 2;
        zzbn.loadError = null;
    }

    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(screen, intent).setup();
        return intent;
    }

    private static int savedStatus(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("CmpConsentStatus", 0);
    }

    @Test
    public void consentDecidesWhenTheMainScreenOpens() {
        ConsentInfo.status = 1;
        ConsentActivity notRequired = Robolectric.setupActivity(ConsentActivity.class);
        assertEquals(1, savedStatus(notRequired));
        opened(notRequired, MainActivity.class);
        assertTrue(notRequired.isFinishing());

        ConsentInfo.status = 2;
        ConsentActivity required = Robolectric.setupActivity(ConsentActivity.class);
        assertEquals(2, savedStatus(required));
        assertNull(shadowOf(required).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        opened(required, MainActivity.class);
        assertTrue(required.isFinishing());

        ConsentActivity obtained = Robolectric.setupActivity(ConsentActivity.class);
        opened(obtained, MainActivity.class);
        assertTrue(obtained.isFinishing());

        ConsentInfo.status = 2;
        zzbn.loadError = "offline";
        ConsentActivity failed = Robolectric.setupActivity(ConsentActivity.class);
        opened(failed, MainActivity.class);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity screen = shadowOf(main);
        assertTrue(screen.clickMenuItem(R.id.action_privacy_policy));
        Intent policy = opened(main, PrivacyPolicyActivity.class);
        assertTrue(policy.getBooleanExtra("ad_enabled", false));
        assertEquals(main.getString(R.string.admob_ad_unit_privacy_policy_banner_id), policy.getStringExtra("banner_ad_unit_id"));
        assertEquals(1001, policy.getIntExtra("app", 0));

        assertTrue(screen.clickMenuItem(R.id.action_more_apps));
        Intent more = opened(main, AllAppActivity.class);
        assertEquals(1, more.getIntExtra("platform", 0));
        assertEquals(main.getString(R.string.admob_ad_unit_more_apps_menu_banner_id), more.getStringExtra("ad_unit_id"));
        assertEquals(2, more.getStringArrayListExtra("native_ad_unit_id_list").size());

        assertTrue(screen.clickMenuItem(R.id.action_share_app));
        Intent chooser = screen.getNextStartedActivity();
        assertEquals(main.getString(R.string.common_share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(main.getString(R.string.common_share_app_title)
                        + "\n\nhttps://play.google.com/store/apps/details?id=com.frameware.protractor",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(screen.clickMenuItem(R.id.action_rate_app));
        assertEquals("market://details?id=com.frameware.protractor", screen.getNextStartedActivity().getDataString());
        // no store and no browser: a toast; with a browser: the web page
        shadowOf(main.getApplication()).checkActivities(true);
        assertTrue(screen.clickMenuItem(R.id.action_rate_app));
        assertEquals(main.getString(R.string.common_web_browser_not_installed), ShadowToast.getTextOfLatestToast());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.frameware.protractor"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertTrue(screen.clickMenuItem(R.id.action_rate_app));
        assertEquals(web.getData(), screen.getNextStartedActivity().getData());

        assertFalse(screen.clickMenuItem(android.R.id.home));
    }
}
