/*
 * Declares a method annotation kept at runtime, so reflection can read which result type a marked
 * method declares.
 */
package top.zalroza.searchdb.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法返回结果字典匹配注解，resultClass 为返回结果的类型
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface DictSearch {
    // Required, with no default value, so every use must supply a class literal.
    Class resultClass();
}
