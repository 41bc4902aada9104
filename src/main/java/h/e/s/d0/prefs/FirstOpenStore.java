package h.e.s.d0.prefs;

/**
 * Stores date of first main screen open and other settings related with it
 */
public interface FirstOpenStore {

    /**
     * AppPrefs returns -1 here until a time has been stored.
     */
    long getFirstMainScreenOpenTime();

    void setFirstMainScreenOpenTime(long date);

    void setFirst3GamesCompleteDate(long date);

    void setFirstOpenVersionCode(int versionCode);
}
