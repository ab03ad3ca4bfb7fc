package app.prefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Collects the where conditions on one table, written with that table's prefix (greenDAO keeps
 * its own WhereCollector package-private).
 */
class ConditionBuilder {
    final AbstractDao<?, ?> dao;
    final String tablePrefix;
    final List<WhereCondition> conditions = new ArrayList<>();

    ConditionBuilder(AbstractDao<?, ?> dao, String tablePrefix) {
        this.dao = dao;
        this.tablePrefix = tablePrefix;
    }

    void add(WhereCondition condition, WhereCondition... more) {
        conditions.add(condition);
        Collections.addAll(conditions, more);
    }

    /** The conditions joined by the operator, in parentheses, as one condition. */
    WhereCondition combine(String operator, WhereCondition first, WhereCondition second, WhereCondition... more) {
        List<WhereCondition> all = new ArrayList<>(Arrays.asList(first, second));
        Collections.addAll(all, more);
        StringBuilder sql = new StringBuilder("(");
        List<Object> values = new ArrayList<>();
        for (WhereCondition condition : all) {
            if (sql.length() > 1) {
                sql.append(operator);
            }
            condition.appendTo(sql, tablePrefix);
            condition.appendValuesTo(values);
        }
        return new WhereCondition.StringCondition(sql.append(')').toString(), values.toArray());
    }
}
