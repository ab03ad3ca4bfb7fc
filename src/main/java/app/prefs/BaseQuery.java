package app.prefs;

import org.greenrobot.greendao.AbstractDao;

/**
 * A statement that also knows which of its bind arguments hold the offset and the limit, -1 for
 * none (greenDAO keeps its own AbstractQueryWithLimit package-private).
 */
abstract class BaseQuery extends BaseStatement {
    protected final int offsetPosition;
    protected final int limitPosition;

    protected BaseQuery(AbstractDao<?, ?> dao, String sql, String[] args, int offsetPosition, int limitPosition) {
        super(dao, sql, args);
        this.offsetPosition = offsetPosition;
        this.limitPosition = limitPosition;
    }
}
