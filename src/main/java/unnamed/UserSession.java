/*
 * Static accessors that store session and app state in CacheUtil's singleton, each under a fixed
 * key. The state covers the user and token, the first-run, agreement and push flags, the saved
 * update entity with its shown flag, last show time, version and modify time, a privacy string,
 * and a list of dimension modules. Objects are stored as fastjson strings and parsed on read. Most
 * readers fall back to a default when the key is absent: false, 0, an empty string, an empty
 * UserEntity, an empty list, or null for the update entity.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.DimenEntity;
import com.dorvenix.repository.model.UpdateEntity;
import com.dorvenix.repository.model.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class UserSession {
    public static final String KEY_USER = "KEY_USER";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_LOGIN_X = "KEY_LOGIN_X";
    public static final String KEY_FIRST = "KEY_FIRST";
    public static final String KEY_LOGIN_AGREE = "KEY_LOFIN_AGREE";
    public static final String KEY_PUSH_HISTORY = "KEY_PUSH_HISTORY";
    public static final String KEY_UPDATE_ENTITY = "KEY_UPDATE_ENTITY";
    public static final String KEY_ALREADY_SHOW = "KEY_ALREADY_SHOW";
    public static final String KEY_PRIVACY_TIME = "KEY_PRIVACY_TIME";
    public static final String KEY_LAST_UPDATE_DIALOG = "KEY_LAST_UPDATE_DIALOG";
    public static final String KEY_NEW_VERSION = "key_new_version";
    public static final String KEY_MOD_TIME = "KEY_MOD_TIME";
    public static final String KEY_DIMEN_MODULE = "KEY_DIMEN_MODULE";

    public static boolean getLoginAgree() {
        return CacheUtil.getInstance().getBoolean(KEY_LOGIN_AGREE, false);
    }

    public static void setLoginAgree(boolean agree) {
        CacheUtil.getInstance().put(KEY_LOGIN_AGREE, agree);
    }

    public static void logOut() {
        // Logging out removes only the user, KEY_LOGIN_X and the push history; the token,
        // agreement, first-run and update keys stay stored.
        CacheUtil.getInstance().remove(KEY_USER);
        CacheUtil.getInstance().remove(KEY_LOGIN_X);
        CacheUtil.getInstance().remove(KEY_PUSH_HISTORY);
    }

    public static boolean getIsFirst() {
        return CacheUtil.getInstance().getBoolean(KEY_FIRST, false);
    }

    public static void setIsFirst(boolean isFirst) {
        CacheUtil.getInstance().put(KEY_FIRST, isFirst);
    }

    public static boolean getIsLogin() {
        // getUser returns a new UserEntity when nothing is stored, never null, so login here means
        // only that the stored user has a non-null, non-empty pssid, whether or not a token is
        // saved.
        UserEntity entity = getUser();
        String pssid = entity.getPssid();
        return pssid != null && pssid.length() > 0;
    }

    public static String getToken() {
        return CacheUtil.getInstance().getString(KEY_TOKEN);
    }

    public static void saveToken(String token) {
        CacheUtil.getInstance().put(KEY_TOKEN, token);
    }

    public static void saveUser(UserEntity entity) {
        CacheUtil.getInstance().put(KEY_USER, JSON.toJSONString(entity));
    }

    public static boolean hasPushed() {
        return CacheUtil.getInstance().getBoolean(KEY_PUSH_HISTORY, false);
    }

    public static void setPushed(boolean pushed) {
        CacheUtil.getInstance().put(KEY_PUSH_HISTORY, pushed);
    }

    public static void saveVersionInfo(UpdateEntity entity) {
        CacheUtil.getInstance().put(KEY_UPDATE_ENTITY, JSON.toJSONString(entity));
        // Saving a new update entity also sets the shown flag to false and the last show time to
        // 0, so hasShowVersion and getLastShowTime report those values until they are set again.
        // The entity must not be null, because its version and modify time are read next.
        setShowVersion(false);
        setLastShowTime(0L);
        // The version and modify time are also stored under their own keys, so getVersion and
        // getModTime can read them without parsing the JSON.
        CacheUtil.getInstance().put(KEY_NEW_VERSION, entity.getNewVersion());
        CacheUtil.getInstance().put(KEY_MOD_TIME, entity.getModifyTime());
    }

    public static UpdateEntity getVersionInfo() {
        String json = CacheUtil.getInstance().getString(KEY_UPDATE_ENTITY, "");
        // Missing or empty JSON gives null here, unlike getUser, which returns a new entity, so
        // callers must check for null.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UpdateEntity.class);
    }

    public static boolean hasShowVersion() {
        return CacheUtil.getInstance().getBoolean(KEY_ALREADY_SHOW, false);
    }

    public static void setShowVersion(boolean showVersion) {
        CacheUtil.getInstance().put(KEY_ALREADY_SHOW, showVersion);
    }

    public static void setPrivacy(String privacy) {
        CacheUtil.getInstance().put(KEY_PRIVACY_TIME, privacy);
    }

    public static String getPrivacy() {
        return CacheUtil.getInstance().getString(KEY_PRIVACY_TIME, "");
    }

    public static void setLastShowTime(long time) {
        CacheUtil.getInstance().put(KEY_LAST_UPDATE_DIALOG, time);
    }

    public static long getLastShowTime() {
        return CacheUtil.getInstance().getLong(KEY_LAST_UPDATE_DIALOG, 0L);
    }

    public static String getVersion() {
        return CacheUtil.getInstance().getString(KEY_NEW_VERSION, "");
    }

    public static long getModTime() {
        return CacheUtil.getInstance().getLong(KEY_MOD_TIME, 0L);
    }

    public static UserEntity getUser() {
        String userJson = CacheUtil.getInstance().getString(KEY_USER);
        if (TextUtils.isEmpty(userJson)) {
            return new UserEntity();
        }
        else {
            // The stored JSON is parsed to a JSONObject first and then converted to UserEntity.
            return JSON.toJavaObject(JSON.parseObject(userJson), UserEntity.class);
        }
    }

    /**
     * The dimension modules the user pushed to the home tab (saved by the dimension search);
     * an empty list when none are stored.
     */
    public static List<DimenEntity> getDimenModule() {
        String json = CacheUtil.getInstance().getString(KEY_DIMEN_MODULE, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // parseArray reads the JSON written by saveModule. Because saveModule(null) stores an
        // empty array, reading after it gives an empty list.
        return JSON.parseArray(json, DimenEntity.class);
    }

    public static void saveModule(List<DimenEntity> modules) {
        // A null list is written as an empty JSON array rather than as null, so whatever this
        // stores parses back as a list.
        CacheUtil.getInstance().put(KEY_DIMEN_MODULE, JSON.toJSONString(modules == null ? new ArrayList<>() : modules));
    }
}
