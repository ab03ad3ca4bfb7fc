package app.prefs;

/**
 * One entry of the address search history (table "search_history"): the text searched and when.
 */
public class PluginInfo {
    private Long id;
    private String keyword;
    private long createdAt;

    public PluginInfo(Long id, String keyword, long createdAt) {
        this.id = id;
        this.keyword = keyword;
        this.createdAt = createdAt;
    }

    public PluginInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
