/*
 * Runtime-retained method annotation with an optional resultClass, whose default, Ignore.class, is
 * a marker meaning no result class was chosen.
 */
package top.zalroza.searchdb.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.zalroza.searchdb.common.Ignore;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SearchDb {
     //可以自定义返回结果类类型
     Class resultClass() default Ignore.class;

}
