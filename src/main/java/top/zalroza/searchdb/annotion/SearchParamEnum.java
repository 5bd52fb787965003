/*
 * Each constant holds the SQL fragment appended after a column name, with one ? placeholder for
 * the bound value.
 */
package top.zalroza.searchdb.annotion;

/**
 * @Description 查询规则，symbol为列名后的SQL
 */
public enum SearchParamEnum {
    equals(" = ?"), notEquals(" <> ?"), greaterThan(" > ?"), lessThan(" < ?"),
    like(" like concat('%', ?, '%')");

    public final String symbol;

    SearchParamEnum(String symbol) {
        this.symbol = symbol;
    }
}
