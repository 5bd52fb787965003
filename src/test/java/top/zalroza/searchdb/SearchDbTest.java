/*
 * Spring Boot tests drive both advices against a database. search checks filter building, enum
 * binding and date formatting on map rows. dict checks that bean rows get their category name
 * filled from the dictionary table.
 */
package top.zalroza.searchdb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;

import top.zalroza.searchdb.annotion.*;
import top.zalroza.searchdb.common.Enum;
import top.zalroza.searchdb.common.SearchBean;

@SpringBootTest
class SearchDbTest {

    @Autowired
    App app;

    @Test
    void search() {
        // The SQL becomes the base plus "and i.name like concat('%', ?, '%') and c.name = ? and
        // status = ?" with args "pen", "tool", "1"; created is null, so it adds no clause.
        assertEquals("[{ID=1, NAME=red pen, CATEGORY_ID=1, STATUS=1, CREATED=2026-01-02 03:04}]",
                app.search(new ItemSearch()).toString());
    }

    @Test
    void dict() {
        // items() is mapped to Item beans by searchDb, then dictSearch looks up each categoryId in
        // category.
        assertEquals("food", ((List<Item>) app.items()).get(1).categoryName);
    }

    enum Status implements Enum {
        ON;

        public String string() {
            // This string is bound instead of the constant name.
            return "1";
        }
    }

    static class ItemSearch implements SearchBean {
        @SearchParam(column = "i.name", symbol = SearchParamEnum.like)
        String name = "pen";
        @SearchParam(isDictColumn = true, dictTable = "c", dictColumn = "name")
        String category = "tool";
        @SearchParam
        Status status = Status.ON;
        @SearchParam(dateFormat = "yyyy-MM-dd HH:mm")
        Date created;
    }

    static class Item {
        /**
         * The alias makes the row label match the field categoryName.
         */
        @DictParam(dictTable = "category", columns = "name categoryName", dictId = "cid")
        Integer categoryId;
        String categoryName;

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }
    }

    @SpringBootApplication
    static class App {
        @SearchDb
        public Object search(ItemSearch s) {
            // "1 = 1" lets every appended filter start with " and ".
            return "select i.* from item i join category c on c.cid = i.category_id where 1 = 1";
        }

        @SearchDb(resultClass = Item.class)
        @DictSearch(resultClass = Item.class)
        public Object items() {
            return "select * from item where 1 = 1";
        }
    }
}
