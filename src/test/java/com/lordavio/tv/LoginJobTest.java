package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Sign-in with an SMS code from the Me tab: a wrong code is refused, the right one signs in, the device-account
 * registry learns the account, and the sign-in survives a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class LoginJobTest {
    private static final String PHONE = "13700000001";
    // The stand-in names a new account 用户 and the phone's last four digits.
    private static final String NAME = "用户0001";

    @Test
    public void signInWithSmsCode() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        MainActivity activity = controller.get();
        signIn(activity, PHONE, true);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, NAME));
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign out"));

        // The device-account registry has this device signed in to the account.
        String deviceId = activity.accountDevice.deviceId;
        String record = null;
        for (int i = 0; i < 20 && (record == null || !record.contains(NAME)); i++) {
            Tv.settle();
            record = standin.StandInServer.deviceAccount(deviceId);
        }
        assertNotNull("the registry has no record of " + deviceId, record);
        JSONObject json = new JSONObject(record);
        assertTrue(record, json.getBoolean("loggedIn"));
        assertEquals(record, NAME, json.getJSONObject("account").getString("name"));

        // A restart comes back signed in.
        controller.pause().stop().destroy();
        MainActivity again = Tv.start().get();
        Tv.select(again, "Me");
        assertTrue(Tv.texts(again).toString(), Tv.waitFor(again, NAME));
        assertTrue(Tv.texts(again).toString(), Tv.waitFor(again, "Sign out"));
    }

    /**
     * From the Me tab: the phone number, "Get code", the code, "Sign in". With wrongFirst a wrong code is tried
     * first, and the refusal must show.
     */
    static void signIn(MainActivity activity, String phone, boolean wrongFirst) throws Exception {
        Tv.select(activity, "Me");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign in with phone number"));
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        type(activity, phone);
        Tv.select(activity, "Get code");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "The code has been sent"));
        // The user reads the code on their phone; the focus is on the code field.
        String code = standin.StandInServer.lastSmsCode(phone);
        assertNotNull("no code was sent to " + phone, code);
        if (wrongFirst) {
            type(activity, code.equals("000000") ? "111111" : "000000");
            Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign-in failed"));
            assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("Sign out"));
            Tv.press(activity, KeyEvent.KEYCODE_DPAD_UP);
        }
        type(activity, code);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Types into the focused field, as the remote's digit keys or an on-screen keyboard do. */
    static void type(MainActivity activity, String text) throws InterruptedException {
        View focused = activity.getWindow().getDecorView().findFocus();
        if (!(focused instanceof EditText)) {
            throw new AssertionError("no text field has focus: " + focused);
        }
        ((EditText) focused).append(text);
        Tv.settle();
    }
}
