/*
 * Static helper for classifying Class objects.
 */
package top.zalroza.searchdb.util;

/**
 * @Description 和java类相关的工具类
 */
public class ClassUtil {

    // 判断传入的类是不是基本类型（含void）或者String类型

    public static Boolean isBasic(Class clz)
    {
        // Wrapper types such as Integer give false, and a null clz throws NullPointerException.
        return clz.isPrimitive()||clz == String.class;
    }

}
