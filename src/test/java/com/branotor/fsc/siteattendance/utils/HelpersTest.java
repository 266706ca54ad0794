/*
 * Tests CommonUtils and two small helpers outside any screen: reading preferences with and without
 * stored values, reformatting dates, deleting directories recursively, PercentFormatter and
 * AlertDialogManager. Robolectric gives each test a new application and empty shared preferences,
 * and the defaults checked first rely on that.
 */
package com.branotor.fsc.siteattendance.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;


import com.branotor.fsc.siteattendance.constant.SystemConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** Job 8: the helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesReadBackWhatWasStoredAndDefaultsWhenNothingIs() {
        // With nothing stored, the readers give 0 for an id and an empty string for text.
        assertEquals(0, CommonUtils.getSiteID(context, SystemConstants.KEY_SITE_ID_UP));
        assertEquals("", CommonUtils.getSiteName(context, SystemConstants.KEY_SITE_DETAILS_UP));
        assertEquals("", CommonUtils.getPreference(context, SystemConstants.KEY_EMP_DETAILS));

        CommonUtils.setSiteDetail(context, "North Yard", SystemConstants.KEY_SITE_DETAILS_UP, 7, SystemConstants.KEY_SITE_ID_UP);
        // setPrefEmployee reports success as a boolean, which must be true here.
        assertTrue(CommonUtils.setPrefEmployee(context, "{\"a\":1}", SystemConstants.KEY_EMP_DETAILS));

        assertEquals(7, CommonUtils.getSiteID(context, SystemConstants.KEY_SITE_ID_UP));
        assertEquals("North Yard", CommonUtils.getSiteName(context, SystemConstants.KEY_SITE_DETAILS_UP));
        assertEquals("{\"a\":1}", CommonUtils.getPreference(context, SystemConstants.KEY_EMP_DETAILS));
    }

    @Test
    public void convertDateTimeFormatKeepsTheDateWithOrWithoutTheTimeAndEmptyStaysEmpty() {
        // The ISO date is reordered to day/month/year and the time is dropped, so
        // 2026-03-05T14:30:00 gives 05/03/2026.
        assertEquals("05/03/2026", CommonUtils.convertDateTimeFormat("2026-03-05T14:30:00"));
        // Fractional seconds must not stop the parse.
        assertEquals("31/12/2025", CommonUtils.convertDateTimeFormat("2025-12-31T23:59:59.123"));
        assertEquals("05/03/2026", CommonUtils.convertDateTimeFormat("2026-03-05"));
        // Empty input comes back empty rather than failing.
        assertEquals("", CommonUtils.convertDateTimeFormat(""));
    }

    @Test
    public void deleteDirRemovesANestedFolderAndRefusesAMissingPath() throws Exception {
        // Builds a tree root/a/b/f.txt, so deletion has to recurse through a file and two nested
        // folders.
        File root = Files.createTempDirectory("cache").toFile();
        File inner = new File(root, "a/b");
        assertTrue(inner.mkdirs());
        assertTrue(new File(inner, "f.txt").createNewFile());

        assertTrue(CommonUtils.deleteDir(root));
        assertFalse(root.exists());
        // A second call on the now missing root returns false.
        assertFalse(CommonUtils.deleteDir(root));
    }

    @Test
    public void percentFormatterAppendsPercentToTheGroupedValue() {
        // 1234.56 becomes 1,234.6: grouped, with one decimal, then a space and the percent sign;
        // null is passed for the second argument.
        assertEquals("1,234.6 %", new PercentFormatter().getFormattedValue(1234.56f, null));
    }

    @Test
    public void alertShowsTitleAndMessageAndAnOkButtonOnlyForAStatus() {
        // A plain Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // true as the last argument gives a visible OK button.
        new AlertDialogManager().showAlertDialog(activity, "Alert", "Saved", true);
        AlertDialog withStatus = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert", shadowOf(withStatus).getTitle().toString());
        assertEquals("Saved", shadowOf(withStatus).getMessage().toString());
        assertEquals(View.VISIBLE, withStatus.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals("OK", withStatus.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // With null, the positive button still exists but is GONE.
        new AlertDialogManager().showAlertDialog(activity, "Alert", "No button", null);
        AlertDialog withoutStatus = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, withoutStatus.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }
}
