/*
 * Within importing code, this interface's simple name hides java.lang.Enum.
 */
package top.zalroza.searchdb.common;

/**
 * @Description 自定义枚举接口，当查询类中有枚举类，并且想要把值换成其他固定名称的值，就实现这个接口，
 * string()返回替换后的值
 */
public interface Enum {
    String string();
}
