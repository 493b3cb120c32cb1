package r0;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The legacy screens' settings and counters, kept in one SharedPreferences file.
 */
public class PrefManager {
    private static final String PREFS_NAME = "file_recovery_prefs";
    private static final String VIP_MEMBER = "VIP_MEMBER";
    private static final String INSTALL_PENDING = "INSTALL_PENDING";
    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    private static final String STORED_VERSION_CODE = "STORED_VERSION_CODE";
    private static final String FREE_TRIAL_USED = "FREE_TRIAL_USED";
    private static final String SAVE_FOLDER_PATH = "SAVE_FOLDER_PATH";
    private static final String SALE_END_TIME = "SALE_END_TIME";
    private static final String REPAIR_PROGRESS = "REPAIR_PROGRESS";
    private static final String REPAIR_TARGET = "REPAIR_TARGET";
    private static final String ADS_WATCHED_DAY = "ADS_WATCHED_DAY";
    private static final String ADS_WATCHED_COUNT = "ADS_WATCHED_COUNT";
    private static final String SHOW_AFTER_SCAN_DIALOG = "SHOW_AFTER_SCAN_DIALOG";
    private static final String SHOW_HELP_CHECK_PROGRESS = "SHOW_HELP_CHECK_PROGRESS";
    private static final String UPDATE_DIALOG_SHOWN = "UPDATE_DIALOG_SHOWN";
    private static final String WEEKLY_PRICE = "WEEKLY_PRICE";
    private static final String MONTHLY_PRICE = "MONTHLY_PRICE";
    private static final String YEARLY_PRICE = "YEARLY_PRICE";
    private static final String WEEKLY_SALE_PRICE = "WEEKLY_SALE_PRICE";
    private static final String MONTHLY_SALE_PRICE = "MONTHLY_SALE_PRICE";
    private static final String YEARLY_SALE_PRICE = "YEARLY_SALE_PRICE";

    private static PrefManager instance;
    private final SharedPreferences preferences;

    private PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PrefManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isVipMember() {
        return preferences.getBoolean(VIP_MEMBER, false);
    }

    public void setVipMember(boolean vip) {
        preferences.edit().putBoolean(VIP_MEMBER, vip).apply();
    }

    /** True until the first country lookup after install has been logged. */
    public boolean isInstallPending() {
        return preferences.getBoolean(INSTALL_PENDING, true);
    }

    public void setInstallPending(boolean pending) {
        preferences.edit().putBoolean(INSTALL_PENDING, pending).apply();
    }

    public void setCountryCode(String countryCode) {
        preferences.edit().putString(COUNTRY_CODE, countryCode).apply();
    }

    public long getStoredVersionCode() {
        return preferences.getLong(STORED_VERSION_CODE, 0);
    }

    public void setStoredVersionCode(long versionCode) {
        preferences.edit().putLong(STORED_VERSION_CODE, versionCode).apply();
    }

    /** Sets whether the free trial counts as used. */
    public void resetFreeTrialState(boolean used) {
        preferences.edit().putBoolean(FREE_TRIAL_USED, used).apply();
    }

    /** Folder the recovered files go to; the app's folder on the device storage until changed. */
    public String getSaveFolderPath() {
        return preferences.getString(SAVE_FOLDER_PATH,
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "BQFileRecovery");
    }

    public void setSaveFolderPath(String path) {
        preferences.edit().putString(SAVE_FOLDER_PATH, path).apply();
    }

    /** End of the running flash sale in epoch milliseconds; 0 when none was started. */
    public long getSaleEndTime() {
        return preferences.getLong(SALE_END_TIME, 0);
    }

    public void setSaleEndTime(long time) {
        preferences.edit().putLong(SALE_END_TIME, time).apply();
    }

    /** Megabytes repaired so far by the check-progress dialog. */
    public float getRepairProgress() {
        return preferences.getFloat(REPAIR_PROGRESS, 0);
    }

    public void setRepairProgress(float progress) {
        preferences.edit().putFloat(REPAIR_PROGRESS, progress).apply();
    }

    public float getRepairTarget() {
        return preferences.getFloat(REPAIR_TARGET, 0);
    }

    /** Rewarded ads watched today; the count starts again at 0 on a new day. */
    public int getAdsWatchedToday() {
        return today().equals(preferences.getString(ADS_WATCHED_DAY, "")) ? preferences.getInt(ADS_WATCHED_COUNT, 0) : 0;
    }

    public void setAdsWatchedToday(int count) {
        preferences.edit().putString(ADS_WATCHED_DAY, today()).putInt(ADS_WATCHED_COUNT, count).apply();
    }

    public void setShowAfterScanDialog(boolean show) {
        preferences.edit().putBoolean(SHOW_AFTER_SCAN_DIALOG, show).apply();
    }

    /** Whether the older list screens offer the check dialog after a scan; on until turned off there. */
    public boolean shouldShowAfterScan() {
        return preferences.getBoolean(SHOW_AFTER_SCAN_DIALOG, true);
    }

    public void setShowHelpCheckProgress(boolean show) {
        preferences.edit().putBoolean(SHOW_HELP_CHECK_PROGRESS, show).apply();
    }

    public void setUpdateDialogShown(boolean shown) {
        preferences.edit().putBoolean(UPDATE_DIALOG_SHOWN, shown).apply();
    }

    /** Store prices as shown to the user; empty until the billing client has loaded them. */
    public String getWeeklyPrice() {
        return preferences.getString(WEEKLY_PRICE, "");
    }

    public String getMonthlyPrice() {
        return preferences.getString(MONTHLY_PRICE, "");
    }

    public String getYearlyPrice() {
        return preferences.getString(YEARLY_PRICE, "");
    }

    public String getWeeklySalePrice() {
        return preferences.getString(WEEKLY_SALE_PRICE, "");
    }

    public String getMonthlySalePrice() {
        return preferences.getString(MONTHLY_SALE_PRICE, "");
    }

    public String getYearlySalePrice() {
        return preferences.getString(YEARLY_SALE_PRICE, "");
    }

    // Ad unit ids and remote cases last applied, so a change can be logged.
    public String getBannerAdsId() {
        return preferences.getString("BANNER_ADS_ID", "");
    }

    public void setBannerAdsId(String value) {
        preferences.edit().putString("BANNER_ADS_ID", value).apply();
    }

    public String getInternAdsId() {
        return preferences.getString("INTERN_ADS_ID", "");
    }

    public void setInternAdsId(String value) {
        preferences.edit().putString("INTERN_ADS_ID", value).apply();
    }

    public String getInternSplashAdsId() {
        return preferences.getString("INTERN_SPLASH_ADS_ID", "");
    }

    public void setInternSplashAdsId(String value) {
        preferences.edit().putString("INTERN_SPLASH_ADS_ID", value).apply();
    }

    public String getNativeAdsMainId() {
        return preferences.getString("NATIVE_ADS_MAIN_ID", "");
    }

    public void setNativeAdsMainId(String value) {
        preferences.edit().putString("NATIVE_ADS_MAIN_ID", value).apply();
    }

    public String getNativeAdsPhotoId() {
        return preferences.getString("NATIVE_ADS_PHOTO_ID", "");
    }

    public void setNativeAdsPhotoId(String value) {
        preferences.edit().putString("NATIVE_ADS_PHOTO_ID", value).apply();
    }

    public String getNativeAdsVideoId() {
        return preferences.getString("NATIVE_ADS_VIDEO_ID", "");
    }

    public void setNativeAdsVideoId(String value) {
        preferences.edit().putString("NATIVE_ADS_VIDEO_ID", value).apply();
    }

    public String getNativeAdsAudioId() {
        return preferences.getString("NATIVE_ADS_AUDIO_ID", "");
    }

    public void setNativeAdsAudioId(String value) {
        preferences.edit().putString("NATIVE_ADS_AUDIO_ID", value).apply();
    }

    public String getNativeAdsHistoryId() {
        return preferences.getString("NATIVE_ADS_HISTORY_ID", "");
    }

    public void setNativeAdsHistoryId(String value) {
        preferences.edit().putString("NATIVE_ADS_HISTORY_ID", value).apply();
    }

    public String getNativeAdsDeletedResultsId() {
        return preferences.getString("NATIVE_ADS_DELETED_RESULTS_ID", "");
    }

    public void setNativeAdsDeletedResultsId(String value) {
        preferences.edit().putString("NATIVE_ADS_DELETED_RESULTS_ID", value).apply();
    }

    public String getNativeAdsRecoveryResultsId() {
        return preferences.getString("NATIVE_ADS_RECOVERY_RESULTS_ID", "");
    }

    public void setNativeAdsRecoveryResultsId(String value) {
        preferences.edit().putString("NATIVE_ADS_RECOVERY_RESULTS_ID", value).apply();
    }

    public String getNativeAdsDuplicateId() {
        return preferences.getString("NATIVE_ADS_DUPLICATE_ID", "");
    }

    public void setNativeAdsDuplicateId(String value) {
        preferences.edit().putString("NATIVE_ADS_DUPLICATE_ID", value).apply();
    }

    public String getOpenAdsId() {
        return preferences.getString("OPEN_ADS_ID", "");
    }

    public void setOpenAdsId(String value) {
        preferences.edit().putString("OPEN_ADS_ID", value).apply();
    }

    public String getRewardedAdsId() {
        return preferences.getString("REWARDED_ADS_ID", "");
    }

    public void setRewardedAdsId(String value) {
        preferences.edit().putString("REWARDED_ADS_ID", value).apply();
    }

    public String getSplashCase() {
        return preferences.getString("SPLASH_CASE", "");
    }

    public void setSplashCase(String value) {
        preferences.edit().putString("SPLASH_CASE", value).apply();
    }

    public String getRecoverAudioFunctionCase() {
        return preferences.getString("RECOVER_AUDIO_FUNCTION_CASE", "");
    }

    public void setRecoverAudioFunctionCase(String value) {
        preferences.edit().putString("RECOVER_AUDIO_FUNCTION_CASE", value).apply();
    }

    public String getRecoverPhotoFunctionCase() {
        return preferences.getString("RECOVER_PHOTO_FUNCTION_CASE", "");
    }

    public void setRecoverPhotoFunctionCase(String value) {
        preferences.edit().putString("RECOVER_PHOTO_FUNCTION_CASE", value).apply();
    }

    public String getRecoverVideoFunctionCase() {
        return preferences.getString("RECOVER_VIDEO_FUNCTION_CASE", "");
    }

    public void setRecoverVideoFunctionCase(String value) {
        preferences.edit().putString("RECOVER_VIDEO_FUNCTION_CASE", value).apply();
    }

    // Purchase attempts per product, counted by PageMultiDexApplication.setNumberOfAttempts.
    public int getWeeklyAttempts() {
        return preferences.getInt("WEEKLY_ATTEMPTS", 0);
    }

    public void setWeeklyAttempts(int value) {
        preferences.edit().putInt("WEEKLY_ATTEMPTS", value).apply();
    }

    public int getWeeklySaleOffAttempts() {
        return preferences.getInt("WEEKLY_SALE_OFF_ATTEMPTS", 0);
    }

    public void setWeeklySaleOffAttempts(int value) {
        preferences.edit().putInt("WEEKLY_SALE_OFF_ATTEMPTS", value).apply();
    }

    public int getWeeklyNotificationAttempts() {
        return preferences.getInt("WEEKLY_NOTIFICATION_ATTEMPTS", 0);
    }

    public void setWeeklyNotificationAttempts(int value) {
        preferences.edit().putInt("WEEKLY_NOTIFICATION_ATTEMPTS", value).apply();
    }

    public int getMonthlyAttempts() {
        return preferences.getInt("MONTHLY_ATTEMPTS", 0);
    }

    public void setMonthlyAttempts(int value) {
        preferences.edit().putInt("MONTHLY_ATTEMPTS", value).apply();
    }

    public int getMonthlySaleOffAttempts() {
        return preferences.getInt("MONTHLY_SALE_OFF_ATTEMPTS", 0);
    }

    public void setMonthlySaleOffAttempts(int value) {
        preferences.edit().putInt("MONTHLY_SALE_OFF_ATTEMPTS", value).apply();
    }

    public int getMonthlyNotificationAttempts() {
        return preferences.getInt("MONTHLY_NOTIFICATION_ATTEMPTS", 0);
    }

    public void setMonthlyNotificationAttempts(int value) {
        preferences.edit().putInt("MONTHLY_NOTIFICATION_ATTEMPTS", value).apply();
    }

    public int getYearlyAttempts() {
        return preferences.getInt("YEARLY_ATTEMPTS", 0);
    }

    public void setYearlyAttempts(int value) {
        preferences.edit().putInt("YEARLY_ATTEMPTS", value).apply();
    }

    public int getYearlySaleOffAttempts() {
        return preferences.getInt("YEARLY_SALE_OFF_ATTEMPTS", 0);
    }

    public void setYearlySaleOffAttempts(int value) {
        preferences.edit().putInt("YEARLY_SALE_OFF_ATTEMPTS", value).apply();
    }

    public int getYearlyNotificationAttempts() {
        return preferences.getInt("YEARLY_NOTIFICATION_ATTEMPTS", 0);
    }

    public void setYearlyNotificationAttempts(int value) {
        preferences.edit().putInt("YEARLY_NOTIFICATION_ATTEMPTS", value).apply();
    }

    public int getFreeTrialAttempts() {
        return preferences.getInt("FREE_TRIAL_ATTEMPTS", 0);
    }

    public void setFreeTrialAttempts(int value) {
        preferences.edit().putInt("FREE_TRIAL_ATTEMPTS", value).apply();
    }

    public int getFreeTrialSaleOffAttempts() {
        return preferences.getInt("FREE_TRIAL_SALE_OFF_ATTEMPTS", 0);
    }

    public void setFreeTrialSaleOffAttempts(int value) {
        preferences.edit().putInt("FREE_TRIAL_SALE_OFF_ATTEMPTS", value).apply();
    }

    public int getLifetimeAttempts() {
        return preferences.getInt("LIFETIME_ATTEMPTS", 0);
    }

    public void setLifetimeAttempts(int value) {
        preferences.edit().putInt("LIFETIME_ATTEMPTS", value).apply();
    }

    public int getLifetimeSaleOffAttempts() {
        return preferences.getInt("LIFETIME_SALE_OFF_ATTEMPTS", 0);
    }

    public void setLifetimeSaleOffAttempts(int value) {
        preferences.edit().putInt("LIFETIME_SALE_OFF_ATTEMPTS", value).apply();
    }

    /** Recoveries made on the free trial of the photo and audio screens. */
    public int getFreeTrialCount() {
        return preferences.getInt("FREE_TRIAL_COUNT", 0);
    }

    public void setFreeTrialCount(int value) {
        preferences.edit().putInt("FREE_TRIAL_COUNT", value).apply();
    }

    /** Presses of the photo and audio screens' recover button that offered a rewarded ad. */
    public int getHybridRewardCount() {
        return preferences.getInt("HYBRID_REWARD_COUNT", 0);
    }

    public void setHybridRewardCount(int value) {
        preferences.edit().putInt("HYBRID_REWARD_COUNT", value).apply();
    }

    public int getRecoverVideoTrialCount() {
        return preferences.getInt("RECOVER_VIDEO_TRIAL_COUNT", 0);
    }

    public void setRecoverVideoTrialCount(int value) {
        preferences.edit().putInt("RECOVER_VIDEO_TRIAL_COUNT", value).apply();
    }

    public int getRecoverVideoRewardCount() {
        return preferences.getInt("RECOVER_VIDEO_REWARD_COUNT", 0);
    }

    public void setRecoverVideoRewardCount(int value) {
        preferences.edit().putInt("RECOVER_VIDEO_REWARD_COUNT", value).apply();
    }

    /** Duplicate removals made on the free trial. */
    public int getFreeTrialUsed() {
        return preferences.getInt("REMOVE_DUPLICATE_TRIAL_COUNT", 0);
    }

    public void setFreeTrialUsed(int value) {
        preferences.edit().putInt("REMOVE_DUPLICATE_TRIAL_COUNT", value).apply();
    }

    public int getHybridRewardUsed() {
        return preferences.getInt("REMOVE_DUPLICATE_REWARD_COUNT", 0);
    }

    public void setHybridRewardUsed(int value) {
        preferences.edit().putInt("REMOVE_DUPLICATE_REWARD_COUNT", value).apply();
    }

    public boolean isPolicyConfirmed() {
        return preferences.getBoolean("POLICY_CONFIRMED", false);
    }

    public void setPolicyConfirmed(boolean confirmed) {
        preferences.edit().putBoolean("POLICY_CONFIRMED", confirmed).apply();
    }

    public boolean isGuidelineCompleted() {
        return preferences.getBoolean("GUIDELINE_COMPLETED", false);
    }

    public void setGuidelineCompleted(boolean completed) {
        preferences.edit().putBoolean("GUIDELINE_COMPLETED", completed).apply();
    }

    public String getFreeTrialPrice() {
        return preferences.getString("FREE_TRIAL_PRICE", "");
    }

    public String getLifetimePrice() {
        return preferences.getString("LIFETIME_PRICE", "");
    }

    /**
     * Whether a subscription page is showing as the splash's page; while it is, back is held there
     * in splash case 5. The page clears it when it closes.
     */
    public boolean isSubSplashShowing() {
        return preferences.getBoolean("SUB_SPLASH_SHOWING", false);
    }

    public void setSubSplashShowing(boolean showing) {
        preferences.edit().putBoolean("SUB_SPLASH_SHOWING", showing).apply();
    }

    /** Purchases made on the subscription pages. */
    public void setPurchased(boolean purchased) {
        preferences.edit().putBoolean("PURCHASED", purchased).apply();
    }

    /** A bought free trial counts as used (the flag resetFreeTrialState clears). */
    public void setFreeTrialSubscribed(boolean subscribed) {
        preferences.edit().putBoolean(FREE_TRIAL_USED, subscribed).apply();
    }

    public void setLifetimeSubscribed(boolean subscribed) {
        preferences.edit().putBoolean("LIFETIME_SUBSCRIBED", subscribed).apply();
    }

    public void setWeeklySubscribed(boolean subscribed) {
        preferences.edit().putBoolean("WEEKLY_SUBSCRIBED", subscribed).apply();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
