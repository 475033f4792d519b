/*
 * Formats a millisecond duration as a zero-padded clock string, either hours:minutes:seconds or
 * minutes:seconds. getAutoCountTime picks the form by whether the duration reaches one hour.
 */
package unnamed;

public class TimeFormatUtils {

    /**
     * 自动判断并根据时间长度把格式化成合理的时间长度
     */
    public static  String getAutoCountTime(long onTime_L) {

        int time_L_sec = (int) (onTime_L / 1000);
        int hour_temp = time_L_sec / 3600;

        // 3 599 999 ms is 3599 s, so hour is 0 and the result is "59:59"; 3 600 000 ms gives
        // "01:00:00".
        if(hour_temp >= 1){
            return getCountTimeByLong(onTime_L);
        }else{
            return getCountTimeFromLong(onTime_L);
        }
    }
    /**
     * 把毫秒数换成 00:55:23格式　时:分:秒
     */
    public static  String getCountTimeByLong(long onTime_L) {

        int totalTime = (int) (onTime_L / 1000);

        int second=0,minute=0,hour = 0;

        // 3 725 000 ms is 3725 s, which gives hour 1, then 125 s remaining, minute 2 and second 5,
        // so the result is "01:02:05". Hours above 99 print in full.
        if(3600<= totalTime){
            hour = totalTime / 3600;
            totalTime = totalTime - 3600 * hour;
        }
        if(60<= totalTime){
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        // A negative duration passes none of these branches, so it formats as all zeros.
        if(0 <= totalTime){
            second = totalTime;
        }

        StringBuilder stringTime = new StringBuilder();
        if(hour < 10){
            stringTime.append("0").append(hour).append(":");
        }else{
            stringTime.append(hour).append(":");
        }


        if(minute < 10){
            stringTime.append("0").append(minute).append(":");
        }else{
            stringTime.append(minute).append(":");
        }


        if(second < 10){
            stringTime.append("0").append(second);
        }else{
            stringTime.append(second);
        }

        return stringTime.toString();
    }

    /**
     * 把毫秒数换成 00:55格式　分:秒
     */
    public static  String getCountTimeFromLong(long onTime_L) {

        int totalTime = (int) (onTime_L / 1000);
        int second=0,minute=0;

        // Minutes are not capped at 59, so 3 725 000 ms gives "62:05" here; getAutoCountTime sends
        // such values to the hour form instead.
        if(60<= totalTime){
            minute = totalTime / 60;
            totalTime = totalTime - 60 * minute;
        }
        if(0 <= totalTime){
            second = totalTime;
        }

        StringBuilder stringTime = new StringBuilder();

        if(minute < 10){
            stringTime.append("0").append(minute).append(":");
        }else{
            stringTime.append(minute).append(":");
        }
        if(second < 10){
            stringTime.append("0").append(second);
        }else{
            stringTime.append(second);
        }

        return stringTime.toString();
    }
}
