/*
 * Static Android helpers: one shows a date picker that writes the chosen date into an EditText and
 * into a caller-owned Calendar, and the other reports whether an active network exists.
 */
package com.i2i.trainingevaluation.config;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utitlity
{

     // To set the DatePicker on the EditText
        public static void  DateSet(final EditText editText, final Calendar calendar, Context context) {

            // The dialog always opens on today's date from a fresh Calendar, not on the value held
            // in the passed-in calendar.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // This changes the caller's Calendar in place and leaves its
                            // time-of-day fields as they were. monthOfYear is zero-based, like
                            // Calendar.MONTH, so index 2 is stored as is and later shows as "03".
                            calendar.set(year, monthOfYear, dayOfMonth);
                            // Locale.US keeps the month/day/year pattern in ASCII digits on any
                            // device.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                            editText.setText(sdf.format(calendar.getTime()));
                        }
                    }, mYear, mMonth, mDay);
            // The method returns at once, and the date arrives only later through the listener.
            datePickerDialog.show();


        }

    /**
     * The result depends only on whether an active NetworkInfo exists, and a null
     * ConnectivityManager counts as no network. Reading network state needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkConnected(Context activity) {
        ConnectivityManager conMgr=(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr != null ? conMgr.getActiveNetworkInfo() : null;

        if (activeNetwork == null)
            return false;

        return true;
    }


}
