/*
 * Empty placeholder class whose Class object is the resultClass default.
 */
package top.zalroza.searchdb.common;

/**
 * @Description 占位类，作为SearchDb.resultClass的默认值，表示未指定返回结果类
 */
public class Ignore {
    public Ignore() {
    }
}
