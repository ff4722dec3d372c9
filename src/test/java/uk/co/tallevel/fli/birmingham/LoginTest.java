/*
 * Walks the Settings account flow on the launched app and reads the resulting tokens back out of
 * the app's credentials. openSettings opens the More tab's Settings cell and waits for its Sign in
 * row. signIn then fills and submits the login sheet, and roles and token decode the held token
 * with the JWT library to check what the stub issued. setAccessTokenSeconds reaches into the stub
 * server by reflection so a test can make tokens expire quickly; it must be called before the
 * sign-in whose token it should shorten.
 */
package uk.co.tallevel.fli.birmingham;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.auth0.android.jwt.JWT;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import app.auth3.TokenType;
import app.login.sheet.GenericLoginBottomSheet;
import app.security.Credentials;
import bridge.article.ArticleFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import settings.SettingsFragment;

/** Login and the Settings account: sign in from Settings, sign out, a wrong password. */
public class LoginTest extends LaunchedAppTest {

    @Test
    public void signInFromSettingsShowsTheAccountThenSignOut() throws Exception {
        Activity activity = openSettings();
        // A fresh launch holds an anonymous token, whose authorities include ROLE_ANONYMOUS_*,
        // before anyone signs in.
        assertTrue("anonymous token at start", roles().contains("ROLE_ANONYMOUS_*"));

        // a wrong password shows the error row and leaves the sheet open
        GenericLoginBottomSheet sheet = signIn(activity, "fan@stub.test", "wrong");
        // The login answer arrives later, so the error group is polled for up to ten idle passes
        // before the assert.
        for (int i = 0; i < 10 && sheet.getBinding().errorGroup.getVisibility() != View.VISIBLE; i++) idle();
        assertEquals(View.VISIBLE, sheet.getBinding().errorGroup.getVisibility());
        assertTrue("sheet stays open", sheet.isAdded());

        // the right one closes it, and Settings shows the account
        sheet.getBinding().passwordEditText.setText("Password1");
        sheet.getBinding().loginButton.performClick();
        waitForText(activity, "Sign out");
        // (the sheet then dismisses with its hide animation, which doesn't run to the end under Robolectric)
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Account") && shown.contains("Sign out"));
        // After sign-in the held token is replaced by one carrying ROLE_VERIFIED_*.
        assertTrue("verified token", roles().contains("ROLE_VERIFIED_*"));

        // Signing out takes Settings back to its Sign in row and removes Sign out.
        tap(findText(activity.getWindow().getDecorView(), "Sign out"));
        waitForText(activity, "Sign in");
        assertNotNull(findText(activity.getWindow().getDecorView(), "Sign in"));
        assertNull(findText(activity.getWindow().getDecorView(), "Sign out"));
    }

    @Test
    public void expiredAccessTokenIsRefreshedThenContentLoads() throws Exception {
        Activity activity = openSettings();
        // Tokens issued from now live 1 s. The lifetime goes back to an hour right after sign-in,
        // so the refresh that follows gets a long-lived token. After 1.5 s of real sleep the
        // signed-in token has expired with no leeway.
        setAccessTokenSeconds(1);
        signIn(activity, "fan@stub.test", "Password1");
        waitForText(activity, "Sign out");
        setAccessTokenSeconds(3600);
        JWT expired = new JWT(token());
        Thread.sleep(1500);
        assertTrue(expired.isExpired(0));

        // Back returns to the More menu, and Help then loads an article, which must succeed
        // although the stored token has expired.
        activity.onBackPressed();
        idle();
        MoreTest.tapCell(activity, "Help");
        assertTrue(shownFragment(activity) instanceof ArticleFragment);
        waitForText(activity, "Help and support");
        assertNotNull(findText(activity.getWindow().getDecorView(), "Help and support"));
        // The store now holds a new, unexpired token with the same subject, so the same account's
        // token was refreshed.
        JWT fresh = new JWT(token());
        assertTrue(!fresh.isExpired(0) && fresh.getSubject().equals(expired.getSubject()));
    }

    /** How long the stub's access tokens live from now on. */
    private static void setAccessTokenSeconds(long seconds) throws Exception {
        // The stub keeps its token lifetime in a private accessTokenSeconds long on its auth
        // field. Both fields are opened by reflection, and setLong writes the value on the
        // server's own auth object, so the change lasts for every later token until it is set
        // again.
        Field auth = server.getClass().getDeclaredField("auth");
        auth.setAccessible(true);
        Field life = auth.getType().getDeclaredField("accessTokenSeconds");
        life.setAccessible(true);
        life.setLong(auth.get(server), seconds);
    }

    private static Activity openSettings() throws Exception {
        Activity activity = launch();
        // Tab 4 is More. Waiting for Sign in also confirms that the account starts signed out.
        showTab(activity, 4);
        MoreTest.tapCell(activity, "Settings");
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
        waitForText(activity, "Sign in");
        return activity;
    }

    private static GenericLoginBottomSheet signIn(Activity activity, String email, String password) throws Exception {
        tap(findText(activity.getWindow().getDecorView(), "Sign in"));
        idle();
        // The sheet is looked up by its class name as the fragment tag, after one idle pass since
        // the tap.
        GenericLoginBottomSheet sheet = (GenericLoginBottomSheet) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(GenericLoginBottomSheet.class.getName());
        assertNotNull("login sheet shown", sheet);
        sheet.getBinding().emailEditText.setText(email);
        sheet.getBinding().passwordEditText.setText(password);
        sheet.getBinding().loginButton.performClick();
        // The result isn't awaited here; callers wait for the error row or the Sign out text
        // themselves.
        idle();
        return sheet;
    }

    /** The roles of the token the app holds now. */
    private static List<String> roles() throws Exception {
        // runBlocking drives the suspend getToken on the test thread. The provider's token comes
        // back with a Bearer prefix, which is stripped before decoding, and the roles are read
        // from the authorities claim as strings.
        String token = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> Credentials.instance.getProvider(null).getToken(cont));
        return new JWT(token.replaceFirst("Bearer ", "")).getClaim("authorities").asList(String.class);
    }

    /** The access token in the store, as it stands. */
    private static String token() throws Exception {
        // Reads the stored AUTH_TOKEN straight from the data store instead of through the
        // provider, so an expired token is seen as it stands.
        String token = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> Credentials.instance.getDataStore().getToken(TokenType.AUTH_TOKEN, cont));
        return token.replaceFirst("Bearer ", "");
    }
}
