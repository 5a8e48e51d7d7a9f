package com.brilerio.android.nativepartnerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.android.nativepartnerapp.activity.LoginActivity;
import com.brilerio.android.nativepartnerapp.activity.MainActivity;
import com.brilerio.android.nativepartnerapp.activity.OtpActivity;
import com.brilerio.android.nativepartnerapp.activity.ServerListActivty;
import com.brilerio.android.nativepartnerapp.activity.SplashActivity;
import com.brilerio.android.nativepartnerapp.endpoint.RetrofitClientInstance;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import erp.ErpServer;

/**
 * The host's part for the tests: the ERP stand-in on a loopback port, Retrofit delivering its
 * callbacks on the main looper as on a device, and the steps a user takes from the app's start.
 */
public final class AppHost {

    public static final String PARTNER = "9876543210";
    public static final String CONTRACTOR = "9123456780";
    public static final String TWO_CLIENTS = "9988776655";

    private static ErpServer erp;

    private AppHost() {
    }

    /** Starts the stand-in once and points the directory (the no-arg Retrofit) at it. */
    public static synchronized ErpServer erp() throws Exception {
        if (erp == null) {
            erp = ErpServer.start(0);
        }
        // Retrofit picks its platform once, by the VM's name: as "Dalvik", callbacks are
        // delivered on the main looper, as on a phone.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, RetrofitClientInstance.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
        RetrofitClientInstance.getRetrofitInstance(erp.baseUrl());
        return erp;
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until no progress dialog is up, as a user waits for an answer. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("the answers", () -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !(dialog instanceof android.app.AlertDialog)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The activity the given one started next, created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to start", () -> startedScreen(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The next screen started, past the system's own requests (such as for permissions). */
    private static Intent startedScreen(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
            intent = shadowOf(from).peekNextStartedActivity();
        }
        return intent;
    }

    /** From the app's start to the OTP screen, choosing the named client if asked to. */
    public static OtpActivity requestOtp(String mobile, String clientName) throws Exception {
        erp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("the directory", () -> startedScreen(login) != null);
        if (clientName != null) {
            pickServer(login, clientName);
        }
        return next(login, OtpActivity.class);
    }

    /** Types the OTP that the stand-in "sent" by SMS and confirms it. */
    public static void enterOtp(OtpActivity otp, String code) {
        ((EditText) ((ViewGroup) otp.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        otp.findViewById(R.id.btnLogin).performClick();
    }

    public static String lastSms(String mobile) throws Exception {
        List<String> log = erp().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS to " + mobile + ": ")) {
                return log.get(i).substring(("SMS to " + mobile + ": ").length());
            }
        }
        throw new AssertionError("no SMS to " + mobile);
    }

    /** Signs in from the app's start and waits for the main screen to know the user. */
    public static MainActivity signIn(String mobile, String clientName) throws Exception {
        OtpActivity otp = requestOtp(mobile, clientName);
        enterOtp(otp, lastSms(mobile));
        MainActivity main = next(otp, MainActivity.class);
        waitFor("the user's name", () -> main.userModelInfo != null);
        return main;
    }

    public static List<String> drawer(MainActivity main) {
        java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            titles.add(nav.getMenu().getItem(i).getTitle().toString());
        }
        return titles;
    }

    /** Picks a drawer entry as a tap on it does. */
    public static void open(MainActivity main, String title) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (item.getTitle().toString().equals(title)) {
                main.onNavigationItemSelected(item);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Opens a drawer screen once the current one has had its answers. */
    public static void openSettled(MainActivity main, String title) {
        settle();
        open(main, title);
        settle();
    }

    /** Taps a row of the screen's list and returns the screen that the tap starts. */
    public static <T extends Activity> T tapRow(Activity host, int listId, int position, Class<T> expected) {
        RecyclerView list = host.findViewById(listId);
        waitFor("the list", () -> list.getAdapter() != null);
        row(list, position).findViewById(R.id.ll_main).performClick();
        return next(host, expected);
    }

    /** Edits a detail row in the screen that the host starts for a result, and hands it back. */
    public static <T extends Activity> T editRow(Activity host, int position, Class<T> editor, int fieldId, String value) {
        RecyclerView list = host.findViewById(R.id.recyclerView_dlist);
        row(list, position).findViewById(R.id.ll_main).performClick();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        T edit = Robolectric.buildActivity(editor, intent).setup().get();
        ((EditText) edit.findViewById(fieldId)).setText(value);
        edit.findViewById(R.id.btnSubmit).performClick();
        shadowOf(host).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        return edit;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the position, bound as the list shows it. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String latestDialogMessage() {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** A tap on a dialog's button, whose handler runs on the main looper. */
    public static void press(android.app.AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first EditText in a view tree, such as a dialog's. */
    public static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The server list's part of the sign-in: the row of the named client is tapped. */
    private static void pickServer(LoginActivity login, String clientName) {
        Intent started = shadowOf(login).peekNextStartedActivityForResult().intent;
        ServerListActivty list = next(login, ServerListActivty.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            if (((TextView) row.findViewById(R.id.tv_client_name)).getText().toString().equals(clientName)) {
                row.findViewById(R.id.ll_main).performClick();
            }
        }
        assertTrue("a client was picked", list.isFinishing());
        shadowOf(login).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }
}
