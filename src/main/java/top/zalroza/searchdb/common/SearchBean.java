package top.zalroza.searchdb.common;

/**
 * @Description 标记接口，实现该接口的类作为查询类
 */
public interface SearchBean {
}
