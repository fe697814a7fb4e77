/*
 * Robolectric tests of ZeroDialogHelper and ExitZeroTipDialog. Each test sets the zero-buy url in
 * UserManager to a route of this app, so any button that opens the url starts
 * ChooseSexDialogActivity, and that start shows up on the activity's shadow. Types 2, 4 and 5 each
 * show a dialog once, and type 3 shows none. The close buttons only dismiss, except on the exit
 * tip, where close finishes the activity and "get" opens the url.
 */
package com.obraren.vipgift.main.zero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.obraren.vipgift.AppTest;
import com.obraren.vipgift.business.utils.UserManager;
import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.personal.ChooseSexDialogActivity;
import com.obraren.vipgift.main.zero.dialog.ExitZeroTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The zero-buy dialogs and the exit tip. */
public class ZeroDialogsTest extends AppTest {
    /** A zero-buy url as the server gives it: here a route of the app. */
    private static final String ZERO_URL = "/main/personal/ChooseSexDialogActivity";
    /**
     * A fresh plain Activity is made before each test. It hosts the dialogs and records the
     * activities they start.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Both dialog kinds open this url, so it is set before every test.
        UserManager.getInstance().setZeroRoutUrl(ZERO_URL);
    }

    /**
     * Shows one zero dialog and returns it. It fails unless showZeroDialog returns true. The main
     * looper is idled before ShadowDialog.getLatestDialog is read, so any posted showing has
     * already run.
     */
    private Dialog show(int type) {
        assertTrue(ZeroDialogHelper.showZeroDialog(activity, type));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertOpened(String className) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks one
        // new start, and null means nothing was started (see 116).
        assertEquals(className, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTypeShowsOnceItsButtonOpensTheZeroUrlAndItsCloseDismisses() {
        // The same activity is used for all three types. Once a type has been shown, a second
        // request for it gives false at 106.
        for (int type : new int[]{2, 4, 5}) {
            Dialog dialog = show(type);
            dialog.findViewById(R.id.btn_get).performClick();
            assertFalse(dialog.isShowing());
            assertOpened(ChooseSexDialogActivity.class.getName());

            assertFalse(ZeroDialogHelper.showZeroDialog(activity, type));
        }
        // Type 3 is refused even though this test never showed it.
        assertFalse(ZeroDialogHelper.showZeroDialog(activity, 3));
    }

    @Test
    public void closeOnlyDismisses() {
        Dialog dialog = show(5);
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitTipGiveUpFinishesTheActivityAndStartOpensTheZeroUrl() {
        ExitZeroTipDialog dialog = new ExitZeroTipDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btn_get).performClick();
        assertFalse(dialog.isShowing());
        assertOpened(ChooseSexDialogActivity.class.getName());
        // The get button starts the url's activity but leaves the host activity running.
        assertFalse(activity.isFinishing());

        dialog = new ExitZeroTipDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        // Close on the exit tip finishes the host activity, unlike the zero dialogs' close at 114,
        // which only dismisses.
        assertTrue(activity.isFinishing());
    }
}
