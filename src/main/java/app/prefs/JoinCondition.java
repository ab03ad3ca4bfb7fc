package app.prefs;

/**
 * One join between a source and a target column, with its own builder collecting extra conditions
 * for the joined table.
 */
public class JoinCondition
{
    final String alias;
    final ColumnProperty sourceProperty;
    final TableInfo table;
    final ColumnProperty targetProperty;
    final String tableName;
    final ConditionBuilder conditionBuilder;
    
    public JoinCondition(final String alias, final ColumnProperty sourceProperty, final TableInfo table, final ColumnProperty targetProperty, final String tableName) {
        this.alias = alias;
        this.sourceProperty = sourceProperty;
        this.table = table;
        this.targetProperty = targetProperty;
        this.tableName = tableName;
        this.conditionBuilder = new ConditionBuilder(table, tableName);
    }
    
    public JoinCondition addCondition(final FilterCondition filterCondition, final FilterCondition... array) {
        this.conditionBuilder.add(filterCondition, array);
        return this;
    }
    
    public JoinCondition addOrCondition(final FilterCondition filterCondition, final FilterCondition filterCondition2, final FilterCondition... array) {
        this.conditionBuilder.add(this.orCondition(filterCondition, filterCondition2, array));
        return this;
    }
    
    /**
     * Only builds the OR combination of two or more conditions. Nothing is added until the result
     * is passed to addCondition; addOrCondition does both steps.
     */
    public FilterCondition orCondition(final FilterCondition filterCondition, final FilterCondition filterCondition2, final FilterCondition... array) {
        return this.conditionBuilder.combine(" OR ", filterCondition, filterCondition2, array);
    }
    
    /**
     * Same as orCondition but joins with AND; the signature requires at least two conditions.
     */
    public FilterCondition andCondition(final FilterCondition filterCondition, final FilterCondition filterCondition2, final FilterCondition... array) {
        return this.conditionBuilder.combine(" AND ", filterCondition, filterCondition2, array);
    }
    
    public String getTableName() {
        return this.tableName;
    }
}
