/*
 * Checks both buttons of LoginGuideDialog on a bare Robolectric activity. Cancel only dismisses
 * it. Login dismisses it and starts the account module's LoginActivity, which the test identifies
 * by its class name string.
 */
package com.obraren.vipgift.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginGuideDialogTest extends AppTest {
    @Test
    public void loginGuideOpensTheLoginScreenOrDismisses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginGuideDialog dialog = new LoginGuideDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = new LoginGuideDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btn_login).performClick();
        // Idling the main looper first lets any work the login click posted run before the
        // dismissal and the started intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("com.obraren.vipgift.account.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
