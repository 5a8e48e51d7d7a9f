/*
 * Robolectric tests of signing in and of where the splash screen leads. signIn() takes a mobile
 * number and, for a number with two clients, the client to pick. The tests then check the drawer
 * items, the header and the first fragment in content_frame, which differ between the partner and
 * contractor numbers. requestOtp() and enterOtp() drive the OTP screen directly, and the last two
 * tests sign in once and then start SplashActivity again to see where the stored token leads.
 */
package com.brilerio.android.nativepartnerapp;

import static com.brilerio.android.nativepartnerapp.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brilerio.android.nativepartnerapp.activity.LoginActivity;
import com.brilerio.android.nativepartnerapp.activity.MainActivity;
import com.brilerio.android.nativepartnerapp.activity.OtpActivity;
import com.brilerio.android.nativepartnerapp.activity.SplashActivity;
import com.brilerio.android.nativepartnerapp.fragment.ContractorDetailsFragment;
import com.brilerio.android.nativepartnerapp.fragment.ProjectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void partnerSignsInToThePartnerDrawer() throws Exception {
        MainActivity main = signIn(PARTNER, null);
        assertFalse(main.isVendorApp);
        assertEquals(Arrays.asList("Project Details", "Enquiry Form", "Customer Details With Status", "Customer Report",
                "Brokerage Report", "EMI Calculator", "About Me", "About Company"), drawer(main));
        assertEquals("Ravi Kumar", text(main, R.id.tv_name));
        assertEquals(PARTNER, text(main, R.id.tv_mobile));
        waitFor("Project Details", () -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ProjectFragment);

        // Back on the main screen asks to confirm the exit instead of finishing the activity.
        main.onBackPressed();
        assertEquals("Are you sure you want to exit?", latestDialogMessage());
        assertFalse(main.isFinishing());
    }

    @Test
    public void numberOfTwoClientsPicksOneAndEmpireCentrumHasNoBrokerageReport() throws Exception {
        MainActivity main = signIn(TWO_CLIENTS, "Empire Centrum");
        assertEquals("Neha Verma (Empire)", text(main, R.id.tv_name));
        assertFalse(drawer(main).contains("Brokerage Report"));
        assertTrue(drawer(main).contains("About Company"));
    }

    @Test
    public void contractorSignsInToContractorDetails() throws Exception {
        MainActivity main = signIn(CONTRACTOR, null);
        assertTrue(main.isVendorApp);
        assertEquals("Contractor Details", drawer(main).get(0));
        // The contractor drawer has eight items like the partner's, led by Contractor Details.
        assertEquals(8, drawer(main).size());
        waitFor("Contractor Details", () -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContractorDetailsFragment);
        assertEquals("Contractor Details", text(main, R.id.tv_title));
    }

    @Test
    public void wrongOtpIsRefusedAndTheScreenStays() throws Exception {
        OtpActivity otp = requestOtp(PARTNER, null);
        String right = lastSms(PARTNER);
        // A code that can't be the sent one: "1111" if "0000" was sent, else "0000".
        enterOtp(otp, right.equals("0000") ? "1111" : "0000");
        waitFor("the answer", () -> "OTP does not match!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(otp.isFinishing());
        // null means the screen started no other activity after the refusal.
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void emptyNumberIsRefused() throws Exception {
        erp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("  ");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedTokenSkipsSignIn() throws Exception {
        // Only the state the sign-in leaves behind matters here; the MainActivity it returns is
        // dropped.
        signIn(PARTNER, null);
        // A client with no logo of its own shows the app's.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerpp", 0).edit().remove("clientImageUrl").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        waitFor("the user", () -> main.userModelInfo != null);
        assertEquals("Ravi Kumar", text(main, R.id.tv_name));
    }

    @Test
    public void expiredTokenLeadsBackToSignIn() throws Exception {
        signIn(PARTNER, null);
        // A stored token of "expired" must lead the splash to LoginActivity rather than
        // MainActivity; commit() writes it before the splash starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerpp", 0).edit().putString("auth_token", "expired").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, LoginActivity.class);
    }
}
