/*
 * Reads integer system properties through reflection on the hidden android.os.SystemProperties
 * class. Its getInt method is looked up once and reused.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 通过反射方式调用 SystemProperties 类以读取系统属性
 */
public class SystemPropertiesReader {

    /**
     * 系统属性 alidebug 是否为 1
     */
    public static boolean aliDebugEnabled = getInt("alidebug", 0) == 1;

    private static Class<?> systemPropertiesClass = null;
    private static Method getIntMethod = null;

    private static void initReflection() {
        try {
            if (systemPropertiesClass == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                systemPropertiesClass.getDeclaredMethod("get", String.class);
                getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt", String.class, int.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the lookup fails or the call throws, the exception is printed and defaultValue is
     * returned unchanged. invoke passes the Class as the receiver, which a static method ignores.
     */
    public static int getInt(String key, int defaultValue) {
        initReflection();
        try {
            defaultValue = (int) getIntMethod.invoke(systemPropertiesClass, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

}
