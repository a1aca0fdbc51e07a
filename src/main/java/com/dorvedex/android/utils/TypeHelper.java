/*
 * Static conversions from loosely typed values to strings, numbers, booleans, dates and maps, plus
 * id generation and chat-style time labels. Each convertTo method returns a default instead of
 * throwing when its input is null, empty or unparsable, and failed date parsing gives the current
 * time. The shared static formatters use the default locale and time zone.
 */
package com.dorvedex.android.utils;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class TypeHelper {
    private static final SimpleDateFormat longSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat longWithoutSecondSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat shortSDF = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat hourSDF = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat monthAndHourSDF = new SimpleDateFormat("MM-dd HH:mm");


    public static String getlongDateWithoutSecond(){
        return getlongDateWithoutSecond(new Date());
    }

    public static String getlongDateWithoutSecond(String date){
        // The argument's static type is String, so this calls the String overload, which parses
        // with the seconds pattern.
        return getlongDateWithoutSecond(convertToDateTime(date));
    }

    public static String getlongDateWithoutSecond(Date date){
        return longWithoutSecondSDF .format(date);
    }

    public static String getLongDateTime(){
        return getLongDateTime(new Date());
    }

    public static String getLongDateTime(Date date){
        return longSDF.format(date);
    }

    public static BigDecimal convertToBigDecimal(Object obj){
        return convertToBigDecimal(obj, new BigDecimal(0));
    }

    public static BigDecimal convertToBigDecimal(Object obj,BigDecimal defaultVal){
        if (obj == null)
            return defaultVal;

        // Going through toString() keeps a Double's short form: 0.1 becomes BigDecimal 0.1, not
        // the binary value that new BigDecimal(0.1) would give.
        String str = obj.toString();
        if (TypeHelper.isNullOrEmpty(str))
            return defaultVal;

        try {
            return new BigDecimal(str);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public static Date convertToDateTime(Object obj)  {
        String s = convertToString(obj);
        // Null or "" gives the current time; any other text goes to the String overload.
        if (TypeHelper.isNullOrEmpty(s))
            return new Date();

        return convertToDateTime(s);
    }

    public static Date convertToDateTime(String str)  {
        try {
            // Unparsable text yields the current time, the same as empty input does in the Object
            // overload.
            return longSDF.parse(str);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static Date convertToDate(String str)  {
        try {
            return shortSDF.parse(str);
        } catch (ParseException e) {
            return new Date();
        }
    }


    public static String getId() {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyMMddHHmmssSSS");
        // A 15-digit millisecond timestamp plus a random 0..99999999 with no zero padding, so ids
        // run from 16 to 23 digits.
        String id = simpleDate.format(new Date()) + (long) (Math.random() * 100000000);
        return id;
    }

    /**
     *
     * @param length 生成随机数的长度
     * @return
     */
    public final static String randomNumber(int length) {
        String r = "";
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            // Each digit is drawn on its own from 0-9, so leading zeros are kept; a length of zero
            // or less gives "".
            r += rand.nextInt(10);
        }
        return String.valueOf(r);
    }

    //32位小写
    public static String getUUID(){
    	return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }

   //判断字符串是否为空
    public static boolean isNullOrEmpty(String str){
    	// Only null and "" count as empty; whitespace does not, unlike StringUtils.isBlank.
    	if(str == null)
    		return true;
    	if(str.equals(""))
    		return true;
    	return false;
    }


    public static String convertToString(Object obj){
    	return convertToString(obj, "");
    }

    public static String convertToString(Object obj,String  defaultVal){
        if (obj == null)
            return defaultVal;

        return obj.toString();
    }

    public static int convertToInt(Object obj){
      return convertToInt(obj, 0);
    }


    public static int convertToInt(Object obj,int   defaultVal){
      if (obj == null)
          return defaultVal;
      
      String o=obj.toString();
      
      if(o == null || o.equals(""))
    	  return defaultVal;

    	  try {
			// Decimals, spaces and out-of-range values all fail to parse and give the default, so
			// "1.5" gives 0 from the one-argument form.
			return Integer.parseInt(o);
		} catch (Exception e) {
			return defaultVal;
		}
    }


    public static boolean convertToBoolean(Object obj){
    	return convertToBoolean(obj, false);
    }

    public static boolean convertToBoolean(Object obj,boolean defaultVal){
        if (obj == null)
            return defaultVal;

        String ss=obj.toString();
        if(isNullOrEmpty(ss))
        	return defaultVal;
        
        // Only "true" in any case or "1" gives true; other non-empty text such as "yes" gives
        // false even when defaultVal is true, since the default covers only null and empty.
        return (ss.toUpperCase().equals("TRUE")||ss.equals("1") ? true : false);
    }

    public static long convertToLong(Object obj){
    	return convertToLong(obj, 0);
    }


    public static long convertToLong(Object obj,long defaultVal){
        if (obj == null)
            return defaultVal;

        String numstr=obj.toString();
        if(isNullOrEmpty(numstr))
            return defaultVal;

        long l=0;
        try {
            l=Long.parseLong(numstr);
        } catch (Exception e) {
            return defaultVal;
        }

        return l;
    }

    public static Map<String,Object> convertToMapObject(String str)
    {
    	Map<String,Object> map=null;
    	
    	try{
    		// A fastjson JSONObject is a Map; malformed JSON gives null rather than an empty map.
    		map=JSON.parseObject(str);
    	}
    	catch(Exception ex)
    	{
    		return null;
    	}

    	return map;
    }

    public static String getChatTime(long timesamp,long otherTimesamp) {
        // A value below 1 means there is no earlier time to compare with, so the plain label is
        // used.
        if(otherTimesamp < 1)
            return  getChatTime(timesamp);

        Date date = new Date(timesamp);
        Date otherDate = new Date(otherTimesamp);

        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        Calendar otherCd = Calendar.getInstance();
        otherCd.setTime(otherDate);

        boolean yearRet = cd.get(Calendar.YEAR) == otherCd.get(Calendar.YEAR);
        boolean monthRet = cd.get(Calendar.MONTH) == otherCd.get(Calendar.MONTH);
        boolean dayRet = cd.get(Calendar.DAY_OF_MONTH) == otherCd.get(Calendar.DAY_OF_MONTH);
        boolean hourRet =cd.get(Calendar.HOUR_OF_DAY) == otherCd.get(Calendar.HOUR_OF_DAY);

        // Within the same hour of the same day, a timesamp at most 3 minutes after the other gives
        // "" so repeated chat labels are hidden: 10:04 after 10:01 gives "", 10:05 gives the
        // label.
        if(yearRet && monthRet && dayRet && hourRet){
            if(cd.get(Calendar.MINUTE)-otherCd.get(Calendar.MINUTE) > 3) {
                return getChatTime(timesamp);
            }else {
                return "";
            }
        }else {
            return getChatTime(timesamp);
        }
    }

    /*
     *   获取消息聊天器显示的时间显示风格
     * */
    public static String getChatTime(long timesamp) {
        String result = "";
        Date date = new Date(timesamp);
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);
        int year = cd.get(Calendar.YEAR);
        int month = cd.get(Calendar.MONTH);
        int day = cd.get(Calendar.DAY_OF_MONTH);
        int hour = cd.get(Calendar.HOUR_OF_DAY);
        int minute = cd.get(Calendar.MINUTE);

        Calendar c1 = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat();

        // Compares with now, coarsest unit first: another year shows the full date and time,
        // another month shows month-day and time.
        if (year != c1.get(Calendar.YEAR)) {
            s.applyPattern("yyyy-MM-dd HH:mm");
            result = s.format(date);
        } else {
            if (month != c1.get(Calendar.MONTH)) {
                s.applyPattern("MM-dd HH:mm");

                result = s.format(date);
            } else {
                if (day != c1.get(Calendar.DAY_OF_MONTH)) {
                    // A day gap of 1 gives "昨天" (yesterday) and 2 gives "前天" (the day before) plus
                    // the time; the month check runs first, so the previous month's last day takes
                    // the month-day branch.
                    if (c1.get(Calendar.DAY_OF_MONTH) - day == 1) {
                        s.applyPattern("HH:mm");
                        result = "昨天 " + s.format(date);
                    } else if (c1.get(Calendar.DAY_OF_MONTH) - day == 2) {
                        s.applyPattern("HH:mm");
                        result = "前天 " + s.format(date);
                    } else {
                        s.applyPattern("MM-dd HH:mm");
                        result = s.format(date);
                    }
                } else {
                    // Within the same hour, less than 3 minutes ago shows "刚刚" (just now);
                    // otherwise only the time is shown.
                    if (c1.get(Calendar.HOUR_OF_DAY) - hour == 0) {
                        if ((c1.get(Calendar.MINUTE) - minute) < 3)
                            result = "刚刚";
                        else {
                            s.applyPattern("HH:mm");
                            result = s.format(date);
                        }
                    } else {
                        s.applyPattern("HH:mm");
                        result = s.format(date);
                    }
                }
            }
        }
        return result;
    }
}
