/*
 * Wraps one private SharedPreferences file named "GAME_PARAM" for all of these helpers. Each
 * getter opens the file by name and returns the stored value or the given default, and each setter
 * writes a single key with apply. Here the file holds the online-time total and the once-only
 * event flags.
 */
package com.game.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    /**
     * Every key, from every caller, lives in this single file.
     */
    private static String SP_FILE_NAME = "GAME_PARAM";
    private static SharedPreferencesUtil instance = null;

    private SharedPreferencesUtil(){

    }
    /**单例模式*/
    public static SharedPreferencesUtil getInstance(){
        // The instance has no state, so any instance behaves the same as any other.
        if(instance == null){
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    public String getString(Context ctx, String name,String defValue){
        // Android returns the same SharedPreferences object for a given name within a process, so
        // opening it on every call still reads the in-memory values.
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return app_params.getString(name, defValue);
    }

    public boolean getBoolean(Context ctx,String name, boolean defValue){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws a ClassCastException instead of
        // returning the default.
        return app_params.getBoolean(name, defValue);
    }

    public int getInt(Context ctx,String name, int defValue){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return app_params.getInt(name, defValue);
    }

    public float getFloat(Context ctx,String name, float defValue){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return app_params.getFloat(name, defValue);
    }

    public long getLong(Context ctx,String name, long defValue){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        return app_params.getLong(name, defValue);
    }

    public void setString(Context ctx,String name, String value){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory values at once and writes to disk asynchronously, so a read
        // right after it sees the new value.
        app_params.edit().putString(name, value).apply();
    }

    public void setBoolean(Context ctx,String name, boolean value){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        app_params.edit().putBoolean(name, value).apply();
    }

    public void setInt(Context ctx,String name, int value){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        app_params.edit().putInt(name, value).apply();
    }

    public void setFloat(Context ctx,String name, float value){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        app_params.edit().putFloat(name, value).apply();
    }

    public void setLong(Context ctx,String name, long value){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        app_params.edit().putLong(name, value).apply();
    }

    public void removeSharePrefParam(Context ctx, String name){
        SharedPreferences app_params = ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // Removing a key makes the getters return their default value for it again.
        app_params.edit().remove(name).apply();
    }
}
