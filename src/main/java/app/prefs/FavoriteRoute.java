/*
 * Holds one favourite route record: a key, seven text fields, start and end times and a source,
 * each with a getter and a setter. Every accessor also rewrites one or both static counters, which
 * all instances share. The branch an accessor takes therefore depends on the counters left behind
 * by earlier accessor calls on any instance, so call order matters.
 */
package app.prefs;

public class FavoriteRoute {
    
    // Counters that pick between branches in the accessors; some of those branches deliberately throw.
    private static int branchCounter = 0;
    /**
     * Starts at 1 while branchCounter starts at 0. Every update takes a counter plus a constant
     * below 128 and reduces it mod 128, so both counters stay within 0..127 and cannot overflow.
     */
    private static int stepCounter = 1;
    private Long recordKey ;
    private String title;
    private String subtitle;
    private String summary;
    private String description;
    private String label;
    private String tag;
    private String note;
    /**
     * Primitive times default to 0 when the no-argument constructor is used.
     */
    private long startTime;
    private long endTime;
    private String source;
    
    /**
     * Assigns every field directly and leaves both counters unchanged.
     */
    public FavoriteRoute(Long recordKey, String title, String subtitle, String summary, String description, String label, String tag, String note, long startTime, long endTime, String source) {
    	super();
    	this.recordKey = recordKey;
    	this.title = title;
    	this.subtitle = subtitle;
    	this.summary = summary;
    	this.description = description;
    	this.label = label;
    	this.tag   = tag;
    	this.note = note;
    	this.startTime = startTime;
    	this.endTime = endTime;
    	this.source = source;
	}
	
    /**
     * Leaves the object fields null and both times at 0.
     */
    public FavoriteRoute() {
		super();
	}

	public Long getRecordKey() {
		int next = branchCounter + 95;
		// Worked example from fresh counters: next = 0 + 95 = 95, so stepCounter becomes 95.
		// Because 95 is odd, the branch below is skipped and the key is returned.
		stepCounter = next % 128;
		Long value = this.recordKey;
		if (next % 2 == 0)
			((Object) null).hashCode();
		return value;
    }
    public void setRecordKey(Long recordKey) {
    	int next = stepCounter + 85;
    	branchCounter = next % 128;
    	// The field is stored before the parity check, so the new key is already set whichever
    	// branch follows.
    	this.recordKey = recordKey;
    	if (next % 2 != 0) {
    		int fail = 29 / 0;
    	}
    }
	public String getTitle() {
		int next = stepCounter + 85;
		branchCounter = next % 128;
		String value = this.title;
		int after = stepCounter + 13;
		// This overwrites the branchCounter value written two lines above, so only stepCounter +
		// 13 survives.
		branchCounter = after % 128;
		return value;
	}
	public void setTitle(String title) {
		int next = branchCounter + 105;
		stepCounter = next % 128;
		this.title = title;
		if (next % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}
	public String getSubtitle() {
		int next = branchCounter + 61;
		stepCounter = next % 128;
		// The field is read before either parity check runs.
		String value = this.subtitle;
		if (next % 2 == 0)
			((Object) null).hashCode();
		int after = stepCounter + 45;
		branchCounter = after % 128;
		if (after % 2 != 0) {
			int fail = 64 / 0;
		}
		return value;
	}
	public void setSubtitle(String subtitle) {
		int next = stepCounter + 27;
		branchCounter = next % 128;
		this.subtitle = subtitle;
		if (next % 2 != 0)
			((Object) null).hashCode();
	}
	public String getDescription() {
		int next = branchCounter + 31;
		stepCounter = next % 128;
		String value = this.description;
		if (next % 2 == 0)
			((Object) null).hashCode();
		return value;
	}
	public void setSummary(String summary) {
		int next = branchCounter + 61;
		stepCounter = next % 128;
		// This setter and setDescription, setLabel and setTag only move the counters and store the
		// value, with no parity check.
		this.summary = summary;
		int after = stepCounter + 107;
		branchCounter = after % 128;
	}
    public String getSummary() {
    	int next = branchCounter + 83;
    	stepCounter = next % 128;
    	String value = this.summary;
    	int after = branchCounter + 97;
    	stepCounter = after % 128;
    	if (after % 2 == 0) {
    		int length = ((Object[]) null).length;
    	}
    	return value;
	}
	public void setDescription(String description) {
		int next = stepCounter + 63;
		branchCounter = next % 128;
		this.description = description;
		int after = branchCounter + 45;
		stepCounter = after % 128;
	}
	public String getLabel() {
		int next = branchCounter + 53;
		stepCounter = next % 128;
		String value = this.label;
		int after = stepCounter + 47;
		branchCounter = after % 128;
		if (after % 2 != 0)
			((Object) null).hashCode();
		return value;
	}
	public void setLabel(String label) {
		int next = branchCounter + 91;
		stepCounter = next % 128;
		this.label = label;
		int after = stepCounter + 9;
		branchCounter = after % 128;
	}
	public String getTag() {
		int next = branchCounter + 57;
		stepCounter = next % 128;
		String value = this.tag;
		int after = branchCounter + 29;
		stepCounter = after % 128;
		if (after % 2 == 0) {
			int fail = 72 / 0;
		}
		return value;
	}
	public void setTag(String tag) {
		int next = stepCounter + 121;
		branchCounter = next % 128;
		this.tag = tag;
		int after = stepCounter + 57;
		// Both writes are based on stepCounter, so this one replaces the first and branchCounter
		// ends as stepCounter + 57 mod 128.
		branchCounter = after % 128;
	}
	public String getNote() {
		int next = stepCounter + 67;
		branchCounter = next % 128;
		String value = this.note;
		int after = stepCounter + 61;
		// Replaces the branchCounter value from stepCounter + 67; only the second value is kept.
		branchCounter = after % 128;
		if (after % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}
	public void setNote(String note) {
		int next = stepCounter + 121;
		branchCounter = next % 128;
		this.note = note;
		if (next % 2 != 0)
			((Object) null).hashCode();
		// The two values here are stepCounter + 121 and stepCounter + 123, which differ by 2 and
		// so always have the same parity. Both checks in this setter therefore agree.
		int after = stepCounter + 123;
		branchCounter = after % 128;
		if (after % 2 != 0)
			((Object) null).hashCode();
	}
	public long getStartTime() {
		int next = branchCounter + 63;
		stepCounter = next % 128;
		long value = this.startTime;
		if (next % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}
	public void setStartTime(long startTime) {
		int next = stepCounter + 45;
		branchCounter = next % 128;
		// The time is stored before the check, matching the other setters.
		this.startTime = startTime;
		if (next % 2 != 0) {
			int fail = 99 / 0;
		}
	}
	public long getEndTime() {
		int next = stepCounter + 71;
		branchCounter = next % 128;
		long value = this.endTime;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return value;
	}
	public void setEndTime(long endTime) {
		int next = stepCounter + 23;
		branchCounter = next % 128;
		this.endTime = endTime;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
	}
	public String getSource() {
		// This getter and setSource update only branchCounter, based on the current stepCounter.
		int next = stepCounter + 35;
		branchCounter = next % 128;
		String value = this.source;
		if (next % 2 != 0) {
			int fail = 97 / 0;
		}
		return value;
	}
	public void setSource(String source) {
		int next = stepCounter + 11;
		branchCounter = next % 128;
		this.source = source;
		if (next % 2 != 0) {
			int fail = 53 / 0;
		}
	}

}
