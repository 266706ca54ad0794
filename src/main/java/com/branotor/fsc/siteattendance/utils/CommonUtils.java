/*
 * Static helpers for date strings, status bar colour, cache deletion and small key-value stores in
 * private SharedPreferences files. Each setter pairs with its getter through the same file name
 * and key: pref_EMP_DETAILS for employee values read by getPreference, pref_EMP_DETAILS_UP for
 * credentials, pref_SITE_DETAILS_UP for a site name and id, and pref_SITE_DETAILS,
 * pref_CARPET_SITE, pref_SCANNER_DETAILS and pref_PAGE_DETAILS for single values. Getters return
 * "" or 0 when nothing was stored, so an unset value looks the same as a stored empty string or
 * zero.
 */
package com.branotor.fsc.siteattendance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtils {


    /**
     * Formats today with a two-digit day, a short month name in the default locale and a
     * four-digit year, joined by hyphens; the default time zone decides which day is today.
     */
    public static String getDateFormat() {

        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        return df.format(new Date());


    }

    /**
     * Like getDateFormat but with a two-digit month number, so the result is ten characters long
     * for four-digit years.
     */
    public static String getCurrentDate() {

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(new Date());


    }

    /**
     * Does nothing below API 21, since setStatusBarColor exists only from that level on. The bar
     * background must be drawn by the window and translucency cleared, or the colour set below
     * does not show.
     */
    public static void setStatusBarColorSplash(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // finally change the color
                window.setStatusBarColor(Color.parseColor("#03132e"));
            }
        }
    }

    /**
     * Applies the same flags and colour as setStatusBarColorSplash.
     */
    public static void setStatusBarColor(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // finally change the color
                window.setStatusBarColor(Color.parseColor("#03132e"));
            }
        }
    }


    /**
     * Writes one string into pref_EMP_DETAILS, the file getPreference reads; commit writes
     * synchronously and returns whether the write succeeded.
     */
    public static boolean setPrefEmployee(Context cxt, String strValue, String strKey) {
        cxt.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putString(strKey, strValue);

        return edtEmployee.commit();
    }

    /**
     * Stores under strKey in pref_EMP_DETAILS_UP, a file apart from the employee values, so
     * getUsernamePassword must be given the same key.
     */
    public static boolean setUsernamePassword(Context cxt, String strValue, String strKey) {
        cxt.getSharedPreferences("pref_EMP_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_EMP_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putString(strKey, strValue);

        return edtEmployee.commit();
    }


    /**
     * Name and id go in one edit, so they are saved together; apply writes in the background and
     * reports no result, unlike the commit-based setters.
     */
    public static void setSiteDetail(Context cxt, String strValue, String strKey, int siteId, String siteKey) {
        cxt.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putString(strKey, strValue);
        edtEmployee.putInt(siteKey, siteId);
        edtEmployee.apply();
    }

    /**
     * Pass the key used as strKey in setSiteDetail; the siteKey entry there holds an int, and
     * getString on an int entry throws ClassCastException.
     */
    public static String getSiteName(Context cntxt, String siteKey) {
        cntxt.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE);
        return prefEmployee.getString(siteKey, "");

    }

    /**
     * Reads the int that setSiteDetail stored under siteKey; gives 0 when none exists, the same as
     * a stored id of 0.
     */
    public static int getSiteID(Context cntxt, String siteKey) {
        cntxt.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_SITE_DETAILS_UP", Context.MODE_PRIVATE);
        return prefEmployee.getInt(siteKey, 0);

    }

    public static String getUsernamePassword(Context cntxt, String user) {
        cntxt.getSharedPreferences("pref_EMP_DETAILS_UP", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_EMP_DETAILS_UP", Context.MODE_PRIVATE);
        return prefEmployee.getString(user, "");

    }

    /**
     * Overwrites strKey with strValue instead of removing it, so getPreference afterwards returns
     * strValue, not the "" default.
     */
    public static boolean clearPrefEmployee(Context cxt, String strValue, String strKey) {
        cxt.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putString(strKey, strValue);

        return edtEmployee.commit();
    }


    /**
     * Returns "" both for a missing key and for one set to "".
     */
    public static String getPreference(Context cxt, String key) {
        cxt.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences validate = cxt.getSharedPreferences("pref_EMP_DETAILS", Context.MODE_PRIVATE);
        return validate.getString(key, "");
    }

    /**
     * Uses the fixed key scanner_TYPE, so only one scanner type is kept and each call replaces the
     * previous one.
     */
    public static boolean setScannerType(Context cxt, String strValue) {
        cxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putString("scanner_TYPE", strValue);
        return edtEmployee.commit();
    }


    public static String getScannerType(Context cntxt) {
        cntxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        return prefEmployee.getString("scanner_TYPE", "");
    }

    /**
     * The value goes to pref_PAGE_DETAILS under page_TYPE, the file and key getpageType reads.
     */
    public static boolean setPageType(Context cxt, String strValue) {
        cxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_PAGE_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putString("page_TYPE", strValue);

        return edtEmployee.commit();
    }


    public static String getpageType(Context cntxt) {
        cntxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_PAGE_DETAILS", Context.MODE_PRIVATE);
        return prefEmployee.getString("page_TYPE", "");
    }

    /**
     * SiteID is unboxed for putInt, so a null argument throws NullPointerException. This id is
     * kept apart from the one setSiteDetail writes to pref_SITE_DETAILS_UP.
     */
    public static boolean setSiteId(Context cxt, Integer SiteID) {
        cxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee =
                cxt.getSharedPreferences("pref_SITE_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee = prefEmployee.edit();
        edtEmployee.putInt("page_SITE_ID", SiteID);
        return edtEmployee.commit();
    }


    /**
     * Returns 0 when no id was stored.
     */
    public static Integer getSiteId(Context cntxt) {
        cntxt.getSharedPreferences("pref_SCANNER_DETAILS", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_SITE_DETAILS", Context.MODE_PRIVATE);
        return prefEmployee.getInt("page_SITE_ID", 0);
    }


    /**
     * Keeps one int under a fixed key in pref_CARPET_SITE; a null argument throws on unboxing, and
     * getCarpetSite gives 0 when unset.
     */
    public static boolean setCarpetSite(Context cxt, Integer CS) {
        cxt.getSharedPreferences("pref_CARPET_SITE", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee1 =
                cxt.getSharedPreferences("pref_CARPET_SITE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtEmployee1 = prefEmployee1.edit();
        edtEmployee1.putInt("page_CARPET_SITE_ID", CS);
        return edtEmployee1.commit();
    }


    public static Integer getCarpetSite(Context cntxt) {
        cntxt.getSharedPreferences("pref_CARPET_SITE", Context.MODE_PRIVATE);
        SharedPreferences prefEmployee = cntxt.getSharedPreferences("pref_CARPET_SITE", Context.MODE_PRIVATE);
        return prefEmployee.getInt("page_CARPET_SITE_ID", 0);
    }

    /**
     * Removes the cache directory's contents and the directory itself. Any exception is swallowed
     * and the result of deleteDir is dropped, so the caller gets no sign of a partial failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Works depth-first, deleting each child before its parent, because File.delete removes a
     * directory only when it is empty. The first failure returns false at once, leaving later
     * siblings and every ancestor in place. A null path, or one that is neither file nor directory
     * (for example a missing path), returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile())
            return dir.delete();
        else
            return false;
    }

    /**
     * Reads yyyy-MM-dd, with or without a time after it, and returns dd/MM/yyyy. parse reads from
     * the start and ignores trailing text such as the time, fractional seconds or a zone suffix.
     * Text that holds no such date, an empty string included, is returned as it is.
     */
    public static String convertDateTimeFormat(String date) {


        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing: month 13 becomes January of the next year.
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = null;
        try {
            newDate = spf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        // Both formatters use the default time zone, so the calendar day that was read is the day
        // written.
        spf = new SimpleDateFormat("dd/MM/yyyy");
        return spf.format(newDate);
    }

}
