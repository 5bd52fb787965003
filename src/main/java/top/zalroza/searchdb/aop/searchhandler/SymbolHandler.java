/*
 * Single-method contract that gets the SQL buffer, column, value and search rule.
 */
package top.zalroza.searchdb.aop.searchhandler;

import top.zalroza.searchdb.annotion.SearchParamEnum;

public interface SymbolHandler {

    /**
     * Implementations write into sqlBuf in place, since nothing is returned.
     */
    void getNormalSymbol(StringBuilder sqlBuf,String sqlWhereColumn
            ,Object obj,SearchParamEnum searchParamEnum);

}
