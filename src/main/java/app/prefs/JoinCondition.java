/*
 * Holds the parts of one greenDAO join: an alias, the source-side property, the joined DAO, its
 * target property and a table name. It also holds a ConditionBuilder created from that DAO and
 * table name. addCondition and addOrCondition put filter conditions into that builder and return
 * this, so calls can be chained. orCondition and andCondition only build a combined condition
 * through the builder's combine and do not add it.
 */
package app.prefs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class JoinCondition
{
    final String alias;
    final Property sourceProperty;
    final AbstractDao table;
    final Property targetProperty;
    final String tableName;
    final ConditionBuilder conditionBuilder;
    
    public JoinCondition(final String alias, final Property sourceProperty, final AbstractDao table, final Property targetProperty, final String tableName) {
        this.alias = alias;
        this.sourceProperty = sourceProperty;
        this.table = table;
        this.targetProperty = targetProperty;
        this.tableName = tableName;
        // A single builder is created per instance, so every condition added through this object
        // lands in the same builder.
        this.conditionBuilder = new ConditionBuilder(table, tableName);
    }
    
    public JoinCondition addCondition(final WhereCondition filterCondition, final WhereCondition... array) {
        this.conditionBuilder.add(filterCondition, array);
        return this;
    }
    
    public JoinCondition addOrCondition(final WhereCondition filterCondition, final WhereCondition filterCondition2, final WhereCondition... array) {
        // The OR of the given conditions is built first and then added as one condition.
        this.conditionBuilder.add(this.orCondition(filterCondition, filterCondition2, array));
        return this;
    }
    
    public WhereCondition orCondition(final WhereCondition filterCondition, final WhereCondition filterCondition2, final WhereCondition... array) {
        // The separator carries surrounding spaces because combine places it between the condition
        // texts.
        return this.conditionBuilder.combine(" OR ", filterCondition, filterCondition2, array);
    }
    
    public WhereCondition andCondition(final WhereCondition filterCondition, final WhereCondition filterCondition2, final WhereCondition... array) {
        return this.conditionBuilder.combine(" AND ", filterCondition, filterCondition2, array);
    }
    
    public String getTableName() {
        return this.tableName;
    }
}
