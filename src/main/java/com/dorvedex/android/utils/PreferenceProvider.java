/*
 * Persists user and app settings in Android SharedPreferences through two separate stores. Each
 * typed setter/getter pair opens the default shared preferences of the constructor's context and
 * writes one key with a synchronous commit. The getters read back "" or -1 when the key is absent.
 * put and get instead use the private file named by SP_NAME, so a value written with put is
 * invisible to the typed getters, and the reverse. LoginCheckUtils, OKHttpHelper and
 * SevenMoorHelper reach the typed methods through MyApplication.mPreferenceProvider.
 */
package com.dorvedex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceProvider {
    /**
     *  SP_NAME：SP文件名，SP_MODE：SP文件默认操作模式
     *  sp：SharedPreferences类对象的声明
     */
    public final String SP_NAME = "config";
    /**
     * Used only by put and get; the typed methods ignore SP_NAME and SP_MODE.
     */
    public final int SP_MODE = Context.MODE_PRIVATE;
    /**
     * Filled by the first put call and then reused, so later contexts passed to put do not change
     * which store it writes. get opens its own store on every call.
     */
    private SharedPreferences sp;
    /**
     * Static, so it is shared by every PreferenceProvider instance; each put replaces it with a
     * fresh editor.
     */
    private static SharedPreferences.Editor editor;
    private Context context;

    /**
     *  调用构造方法，获取全局的Context
     *  context：全局Context对象
     */
    public PreferenceProvider(Context context) {
        // Must be non-null, because each typed method uses it to open the default preferences on
        // every call.
        this.context = context;
    }

    public void setAvatar(String avatar) {
        // Every setter reopens the preferences like this. commit writes to storage before
        // returning, and its boolean result is not used.
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "avatar",avatar);
        editor.commit();
    }

    public String getAvatar() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as "", the same value LoginCheckUtils.exit writes back.
        return sp.getString( "avatar", "" );
    }

    public void setInBg(String in) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "in",in);
        editor.commit();
    }

    public String getInBg() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "in", "" );
    }



    public void setCreatetime(long createtime) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putLong( "createtime",createtime);
        editor.commit();
    }

    public long getCreatetime() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        // -1 when absent, which exit also writes, so a cleared time and a never-set one read
        // alike.
        return sp.getLong( "createtime", -1 );
    }


    public void setGroupId(int groupId) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putInt( "groupId",groupId);
        editor.commit();
    }

    public int getGroupId() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt( "groupId", -1 );
    }


    public void setIsShifu(int isShifu) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putInt( "isShifu",isShifu);
        editor.commit();
    }

    public int getIsShifu() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt( "isShifu", -1 );
    }


    public void setId(int Id) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        // Stored under "userId", not "id". SevenMoorHelper sends this value as the chat user id,
        // so "-1" is sent when none is saved.
        editor.putInt( "userId",Id);
        editor.commit();
    }

    public int getId() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt( "userId", -1 );
    }

    public void setInviteCode(String inviteCode) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "inviteCode",inviteCode);
        editor.commit();
    }

    public String getInviteCode() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "inviteCode", "" );
    }


    public void setOpenid(String openid) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "openid",openid);
        editor.commit();
    }

    public String getOpenid() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "openid", "" );
    }



    public void setisLandlord(String isLandlord) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        // The keys are lower case ("islandlord", "istenant", "isvip") while the method names are
        // camel case. Anything reading the raw preferences must use these exact strings.
        editor.putString( "islandlord",isLandlord);
        editor.commit();
    }

    public String getisLandlord() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "islandlord", "" );
    }

    public void setisTenant(String isTenant) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "istenant",isTenant);
        editor.commit();
    }

    public String getisTenant() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "istenant", "" );
    }


    public void setisVip(String isVip) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "isvip",isVip);
        editor.commit();
    }

    public String getisVip() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "isvip", "" );
    }

    public void setMobile(String mobile) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "mobile",mobile);
        editor.commit();
    }

    public String getMobile() {
         SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "mobile", "" );
    }

    public void setNickname(String nickname) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "nickname",nickname);
        editor.commit();
    }

    public String getNickname() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "nickname", "" );
    }

    public void setToken(String token) {
         SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
         SharedPreferences.Editor editor= sp.edit();
         editor.putString( "token",token);
         editor.commit();
    }

    public String getToken() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        // An absent token reads as "", which LoginCheckUtils.check treats as logged out.
        return sp.getString( "token", "" );
    }

    public void setUsername(String username) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "username",username);
        editor.commit();
    }

    public String getUsername() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "username", "" );
    }

    /**
     * Kept as a String, so callers compare text rather than a boolean, and an absent key reads as
     * "".
     */
    public void setIsFirst(String isFirst) {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor= sp.edit();
        editor.putString( "isFirst",isFirst);
        editor.commit();
    }

    public String getIsFirst() {
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString( "isFirst", "" );
    }








    /**
     *  保存文件
     */
    public boolean put(Context context , String key , Object value){

        if(sp == null){
            sp = context.getSharedPreferences(SP_NAME, SP_MODE);
        }
        // A new editor on each call, so each put commits exactly one key.
        editor = sp.edit();

        if(value == null){
            // In Android SharedPreferences, putString with a null value removes the key.
            editor.putString(key, null);
        }else if(value instanceof String){
            editor.putString(key, (String)value);
        }else if(value instanceof Integer){
            // The casts follow the instanceof checks. Any other type, such as Double, falls
            // through to toString and is stored as text, so it must be read back as a String.
            editor.putInt(key, (int)value);
        }else if(value instanceof Boolean){
            editor.putBoolean(key, (boolean)value);
        }else if(value instanceof Float){
            editor.putFloat(key, (Float)value);
        }else if(value instanceof Long){
            editor.putLong(key, (Long)value);
        }else{
            editor.putString(key, value.toString());
        }
        // Returns commit's result, which is true when the write reached storage.
        return editor.commit();
    }

    /**
     *  获取文件
     */
    public Object get(Context context , String key , Object defaultValue){
        // Opens the "config" file afresh instead of using the cached sp field.
        SharedPreferences redMe = context.getSharedPreferences(SP_NAME, SP_MODE);
        // The type of defaultValue picks the getter; for example, get(ctx, "k", 0) calls getInt
        // and returns an Integer. A null or unsupported default returns null without reading. A
        // stored value of a different type makes the Android getter throw ClassCastException.
        if(defaultValue instanceof  String){
            return redMe.getString(key, (String)defaultValue);
        }else if(defaultValue instanceof  Integer){
            return redMe.getInt(key, (Integer)defaultValue);
        }else if(defaultValue instanceof  Boolean){
            return redMe.getBoolean(key, (Boolean)defaultValue);
        }else if(defaultValue instanceof  Float){
            return redMe.getFloat(key, (Float)defaultValue);
        }else if(defaultValue instanceof  Long){
            return redMe.getLong(key, (Long)defaultValue);
        }
        return null;
    }

}
