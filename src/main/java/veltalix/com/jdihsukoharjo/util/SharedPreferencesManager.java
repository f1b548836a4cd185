/*
 * Keeps the user's name, NIK and login flag in one private preferences store named "app". Every
 * save goes through a single editor built once in the constructor and is committed at once, and
 * the getters fall back to an empty string or false for keys never saved.
 */
package veltalix.com.jdihsukoharjo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    public static final String APP = "app";
    public static final String NAMA = "nama";
    public static final String NIK = "nik";
    public static final String LOGIN = "login";

    SharedPreferences.Editor spEditor;
    SharedPreferences sharedPreferences;

    public SharedPreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(APP, Context.MODE_PRIVATE);
        spEditor = sharedPreferences.edit();
    }

    public void saveSPString(String key, String value) {
        spEditor.putString(key, value);
        // commit() writes synchronously on the calling thread, and its success result is ignored.
        spEditor.commit();
    }

    public void saveSPInt(String key, int value) {
        spEditor.putInt(key, value);
        spEditor.commit();
    }

    public void saveSPBoolean(String key ,boolean value) {
        spEditor.putBoolean(key, value);
        spEditor.commit();
    }

    public String getSPNama(){
        return sharedPreferences.getString(NAMA ,"");
    }

    public String getSPNik(){
        return sharedPreferences.getString(NIK ,"");
    }

    /**
     * Autoboxed from the primitive, so it is never null.
     */
    public Boolean getSPLogin(){
        return sharedPreferences.getBoolean(LOGIN, false);
    }
}
