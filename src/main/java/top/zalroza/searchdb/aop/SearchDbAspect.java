/*
 * Two around-advices build and run SQL through JdbcTemplate. searchDb treats the intercepted
 * method's return value as base SQL. For each non-null SearchParam field of any SearchBean
 * argument, it appends an and-clause with a placeholder and binds the values in the same order. It
 * then maps rows to the annotated result class, or to maps with optional date formatting.
 * dictSearch runs the intercepted call first, then for each DictParam field set on each result
 * item queries its dictionary table and copies the returned columns into same-named fields.
 */
package top.zalroza.searchdb.aop;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.*;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.*;
import org.springframework.stereotype.Component;
import org.springframework.util.*;

import top.zalroza.searchdb.annotion.*;
import top.zalroza.searchdb.aop.searchhandler.SymbolHandler;
import top.zalroza.searchdb.common.Enum;
import top.zalroza.searchdb.common.Ignore;
import top.zalroza.searchdb.common.SearchBean;
import top.zalroza.searchdb.util.ClassUtil;

/**
 * @Description 执行SearchDb查询，填充DictSearch字典列
 */
@Aspect
@Component
public class SearchDbAspect {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Each call adds exactly one placeholder, so values must be appended to the bind list in the
     * same order as the clauses.
     */
    private final SymbolHandler symbolHandler = (sqlBuf, sqlWhereColumn, obj, searchParamEnum) ->
            sqlBuf.append(" and ").append(sqlWhereColumn).append(searchParamEnum.symbol);

    // 名字排在searchDb前，包在查询外
    @Around("@annotation(dictSearch)")
    public Object dictSearch(ProceedingJoinPoint point, DictSearch dictSearch) throws Throwable {
        Object result = point.proceed();
        // Case-insensitive so upper-case row labels such as CATEGORYNAME still find the field
        // categoryName.
        Map<String, Field> fields = new LinkedCaseInsensitiveMap<>();
        for (Field field : dictSearch.resultClass().getDeclaredFields()) {
            field.setAccessible(true);
            fields.put(field.getName(), field);
        }
        // A single non-collection result is wrapped so the same loop handles both shapes.
        for (Object item : result instanceof Collection<?> items ? items : List.of(result)) {
            for (Field field : fields.values()) {
                DictParam param = field.getAnnotation(DictParam.class);
                if (param != null && field.get(item) != null) {
                    String sql = "select " + String.join(", ", param.columns()) + " from " + param.dictTable()
                            + " where " + param.dictId() + " = ?";
                    // Every column label of the returned row is looked up among the fields. For
                    // example, columns "name categoryName" gives "select name categoryName from
                    // category where cid = ?", which fills categoryName.
                    jdbcTemplate.queryForList(sql, field.get(item)).forEach(row -> row.forEach((key, value) ->
                            ReflectionUtils.setField(fields.get(key), item, value)));
                }
            }
        }
        return result;
    }

    @Around("@annotation(searchDb)")
    public Object searchDb(ProceedingJoinPoint point, SearchDb searchDb) throws Throwable {
        StringBuilder sqlBuf = new StringBuilder(point.proceed().toString());
        List<Object> values = new ArrayList<>();
        Map<String, String> dateFormats = new LinkedCaseInsensitiveMap<>();
        for (Object arg : point.getArgs()) {
            for (Field field : arg instanceof SearchBean ? arg.getClass().getDeclaredFields() : new Field[0]) {
                SearchParam param = field.getAnnotation(SearchParam.class);
                if (param == null) {
                    continue;
                }
                String column = param.column().isEmpty() ? field.getName() : param.column();
                // Recorded before the null check, so a field that does not filter still formats
                // its column. In the test, created is null yet CREATED is formatted.
                if (!param.dateFormat().isEmpty()) {
                    dateFormats.put(column, param.dateFormat());
                }
                field.setAccessible(true);
                Object value = field.get(arg);
                if (value != null) {
                    if (param.isDictColumn()) {
                        // With dictTable "c" and dictColumn "name" the clause uses "c.name"; with
                        // an empty dictTable the dictColumn stands alone.
                        column = (param.dictTable().isEmpty() ? "" : param.dictTable() + ".") + param.dictColumn();
                    }
                    symbolHandler.getNormalSymbol(sqlBuf, column, value, param.symbol());
                    // The custom Enum is checked first, so a type that is both uses string():
                    // Status.ON binds "1", not "ON".
                    values.add(value instanceof Enum e ? e.string() : value instanceof java.lang.Enum<?> e ? e.name() : value);
                }
            }
        }
        String sql = sqlBuf.toString();
        Object[] args = values.toArray();
        Class<?> resultClass = searchDb.resultClass();
        if (resultClass != Ignore.class) {
            // A type accepted by ClassUtil.isBasic is read as a single-column list; any other type
            // is filled per row by BeanPropertyRowMapper.
            return ClassUtil.isBasic(resultClass) ? jdbcTemplate.queryForList(sql, resultClass, args)
                    : jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(resultClass), args);
        }
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(sql, args);
        // Only Date values whose column had a dateFormat are replaced by formatted strings; the
        // lookup by row key is case-insensitive.
        rows.forEach(row -> row.replaceAll((key, value) -> value instanceof Date && dateFormats.containsKey(key)
                ? new SimpleDateFormat(dateFormats.get(key)).format(value) : value));
        return rows;
    }
}
