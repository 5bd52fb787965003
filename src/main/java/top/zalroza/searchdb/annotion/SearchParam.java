package top.zalroza.searchdb.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 使用声明更高层次的参数，对某个具体字段定义查询的方式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,ElementType.FIELD})
public @interface SearchParam {
    //查询的列名，默认为类属性
    String column() default "";
    //查询规则,默认为等于
    SearchParamEnum symbol() default SearchParamEnum.equals;
    // 是否对后端返回值中的时间字段进行时间格式化，指定dateformat的格式
    String dateFormat() default "";

    // 是否需要进行字典匹配,查询时加上  and 表名.列名 = 值
    boolean isDictColumn() default false;
    // 字典表列名，即字段名后面的名称,只有isDictColumn = true的时候生效
    String dictColumn() default "";
    //  字典表表名,当isDictColumn=true时，这里可写可不写
    String dictTable() default "";

}
