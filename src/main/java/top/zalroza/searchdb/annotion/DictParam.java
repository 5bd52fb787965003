/*
 * Runtime-retained annotation for parameters or fields that names a dictionary table, its columns
 * and its id column, which defaults to "id".
 */
package top.zalroza.searchdb.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,ElementType.FIELD})
public @interface DictParam  {
    // 数据库字典表名
    String dictTable();
    // 数据库字典列
    String[] columns();
    // 数据库字典id列，默认为id
    String dictId() default "id";


}
