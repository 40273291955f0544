/*
 * Converts between dates, epoch milliseconds and the text shapes the app shows or exchanges with
 * its server, and renders countdown durations. Every method is static and builds a new formatter
 * on each call, so no formatter is shared between calls. parseDate chains through
 * parseDateWithMillis, parseDateNoZone and parseUsDate, and the tournament converters build on it.
 * The two duration printers split milliseconds into days, hours, minutes and seconds with
 * MILLIS_IN_DAY and pad fields through addZeroIfNeeded.
 */
package com.melsaro.mobilepoker.util;

import android.content.res.Resources;

import com.melsaro.mobilepoker.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static final long MILLIS_IN_DAY = 1000L * 24 * 60 * 60;
    private static final int MILLISECONDS_IN_SECOND = 1000;
    private static final int SECONDS_IN_MINUTE = 60;

    /**
     * DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so the boxed
     * long is formatted directly, in the device's zone and locale.
     */
    public static String millisToDateTime(long miliseconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(miliseconds);
    }

    public static String date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM");
        return format.format(date);

    }

    /**
     * Hours on a 24-hour clock in the device zone, so 2:05 PM prints as 14:05.
     */
    public static String time(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);

    }

    /**
     * Writes UTC with no zone suffix. parseDateNoZone reads this shape back as GMT.
     */
    public static String dateToString(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String dateToTrbString(Date date) {
        DateFormat format = new SimpleDateFormat("dd/MM/yy");
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    public static String dateToTransactionString(Date date) {
        DateFormat format = new SimpleDateFormat("dd/MM/yy HH:mm");
        format.setTimeZone(TimeZone.getDefault());

        return format.format(date);
    }

    /**
     * MMMM writes the full month name in the device's default locale, so the text follows the
     * system language.
     */
    public static String dateToHandSessionString(Date date) {
        DateFormat format = new SimpleDateFormat("MMMM dd, yyyy; HH:mm");
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    /**
     * Reads the ISO-style shape without zone as UTC and writes month/day/year; on a ParseException
     * the input comes back unchanged rather than null.
     */
    public static String createServerDateFromMMddYYYY(String data) {
        SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat to = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        try {
            from.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateFrom = from.parse(data);
            return to.format(dateFrom);
        } catch (ParseException e) {
            return data;
        }
    }

    /**
     * Reverse direction: month/day/year is read as UTC midnight and written in the ISO-style shape
     * with a time part; unparseable text is returned as given.
     */
    public static String convertMMddYYYYtoServerISOdate(String data) {
        SimpleDateFormat from = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        try {
            from.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateFrom = from.parse(data);
            return to.format(dateFrom);
        } catch (ParseException e) {
            return data;
        }
    }

    /**
     * Null when parseDate matches no shape; otherwise a 12-hour time with AM/PM marker, then
     * day/month/year, in the device zone and locale.
     */
    public static String convertTournamentStartDateToDatehhmmDDMMYYYY(String data) {
        Date date = parseDate(data);
        if (date == null)
            return null;
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a - dd/MM/yyyy", Locale.getDefault());
        return outputFormat.format(date);
    }

    public static String convertTournamentInfoDateDDMMYYYY(String data) {
        Date date = parseDate(data);
        if (date == null)
            return null;
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return outputFormat.format(date);
    }

    /**
     * Tries four formats in turn and returns the first hit, or null if none match. Order matters:
     * DateFormat.parse(String) ignores trailing text. If parseDateNoZone ran first, it would also
     * accept the 'Z' and millisecond forms and drop their milliseconds. All formats are read as
     * GMT, and 'Z' is a literal, not an offset.
     */
    public static Date parseDate(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(data);
        } catch (ParseException ignored) {
        }

        if (date == null) {
            date = parseDateWithMillis(data);
        }
        if (date == null) {
            date = parseDateNoZone(data);
        }
        if (date == null) {
            date = parseUsDate(data);
        }

        return date;
    }

    /**
     * The digits after the dot become the result's milliseconds.
     */
    public static Date parseDateWithMillis(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return simpleDateFormat.parse(data);
        } catch (ParseException ignored) {
            return null;
        }
    }

    public static Date parseDateNoZone(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return simpleDateFormat.parse(data);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * Locale.US fixes the AM/PM markers to English so parsing does not depend on device language;
     * hh with a marker means a 12-hour clock.
     */
    public static Date parseUsDate(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return simpleDateFormat.parse(data);
        } catch (ParseException ignored) {
            return null;
        }
    }

    /**
     * Positive while the date is still ahead, negative once it has passed; a null date reads as
     * zero.
     */
    public static long getTimeDifference(Date date) {
        if (date == null)
            return 0;
        return date.getTime() - System.currentTimeMillis();
    }

    /**
     * Once at least a full day remains, returns only the plural day text plus "+". Otherwise hours
     * appear only when non-zero, while minutes and seconds are zero-padded and always printed.
     * Example: 3,725,000 ms gives 1 h with 125,000 ms left, then 2 min and 5 s, so "01:02:05";
     * 90,000 ms gives "01:30".
     */
    public static String printDifferenceForLobby(long timerInMillis, Resources resources) {
        StringBuilder formattedTime = new StringBuilder();

        long elapsedDays = timerInMillis / MILLIS_IN_DAY;
        long leftOvers = timerInMillis % MILLIS_IN_DAY;

        if (elapsedDays > 0) {
            formattedTime.append(resources.getQuantityString(R.plurals.lobby_timer_days, (int) elapsedDays, (int) elapsedDays)).append("+");
            return formattedTime.toString();
        }

        long elapsedHours = leftOvers / (1000L * 60 * 60);
        leftOvers = leftOvers % (1000 * 60 * 60);

        if (elapsedHours > 0) {
            formattedTime.append(addZeroIfNeeded(elapsedHours)).append(elapsedHours).append(":");
        }

        long elapsedMinutes = leftOvers / (1000 * 60);
        leftOvers = leftOvers % (1000 * 60);

        formattedTime.append(addZeroIfNeeded(elapsedMinutes)).append(elapsedMinutes).append(":");

        long elapsedSeconds = leftOvers / 1000;

        formattedTime.append(addZeroIfNeeded(elapsedSeconds)).append(elapsedSeconds);

        return formattedTime.toString();
    }

    /**
     * Returns only the padding and callers append the value after it: 7 gives "0" then "7", 12
     * gives "".
     */
    private static String addZeroIfNeeded(long tempValue) {
        return tempValue < 10 ? "0" : "";
    }

    /**
     * Days print unpadded and only when non-zero, hours only when non-zero, minutes and seconds
     * always; parts join with " : " and hasDots adds the D, H, M, S letters. Example: 90,061,000
     * ms gives "1D : 01H : 01M : 01S", while 86,460,000 ms skips the hour part: "1D : 01M : 00S".
     */
    public static String printDifference(long timerInMillis, boolean hasDots) {

        StringBuilder formattedTime = new StringBuilder();

        long elapsedDays = timerInMillis / MILLIS_IN_DAY;
        long leftOvers = timerInMillis % MILLIS_IN_DAY;

        if (elapsedDays > 0) {
            formattedTime.append(elapsedDays);
            if (hasDots)
                formattedTime.append("D");
            formattedTime.append(" : ");
        }

        long elapsedHours = leftOvers / (1000L * 60 * 60);
        leftOvers = leftOvers % (1000 * 60 * 60);

        if (elapsedHours > 0) {
            formattedTime.append(addZeroIfNeeded(elapsedHours)).append(elapsedHours);
            if (hasDots)
                formattedTime.append("H");
            formattedTime.append(" : ");
        }

        long elapsedMinutes = leftOvers / (1000 * 60);
        leftOvers = leftOvers % (1000 * 60);

        formattedTime.append(addZeroIfNeeded(elapsedMinutes)).append(elapsedMinutes);
        if (hasDots)
            formattedTime.append("M");
        formattedTime.append(" : ");

        long elapsedSeconds = leftOvers / 1000;

        formattedTime.append(addZeroIfNeeded(elapsedSeconds)).append(elapsedSeconds);
        if (hasDots)
            formattedTime.append("S");

        return formattedTime.toString();
    }

    /**
     * Truncates toward zero.
     */
    public static long getNumberOfDaysFromLong(long timerInMillis) {
        return timerInMillis / MILLIS_IN_DAY;
    }

    public static long minutesToMilliseconds(long minutes) {
        // minutes is long, so the product stays long: 5 gives 300,000.
        return minutes * SECONDS_IN_MINUTE * MILLISECONDS_IN_SECOND;
    }
}
