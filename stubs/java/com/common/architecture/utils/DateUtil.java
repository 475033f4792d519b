// Stands in for the maker's framework library (com.common.architecture): date parsing and formatting.
package com.common.architecture.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    public static final class FormatType {
        public static final String yyyyMMdd = "yyyy-MM-dd";
    }

    /** The date the text gives in the pattern, or null when it does not parse. */
    public static Date parseTime(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** Whole days from one date to the other; a missing date can't be counted. */
    public static long daysBetween(Date from, Date to) throws ParseException {
        if (from == null || to == null) {
            throw new ParseException("no date", 0);
        }
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static String getDate2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
