/*
 * Holds the metadata of one transfer (identifier, title, author, label, note, path, url, enabled
 * flag, token, and start, end and duration times) as a mutable bean with a getter and setter per
 * field. Besides reading or writing its field, every accessor recomputes one or both of two static
 * counters shared by all instances, each kept in 0..127 by taking the sum modulo 128. Several
 * accessors then choose a branch from the parity of those sums, so what a call does depends on how
 * many accessor calls, on any instance, came before it. The constructors leave the counters
 * untouched.
 */
package app.prefs;

public class TransferRecord {

    // Counters that steer the opaque branches below; some of their states throw on purpose.
    private static int primaryCounter = 0;

    /**
     * Starts one above primaryCounter, so the first sums built from each counter differ in parity;
     * both counters begin non-negative and only ever receive a non-negative sum taken modulo 128.
     */
    private static int secondaryCounter = 1;

    private Long recordId;

    private String title;
    private String author;

    private String label;
    private String note;

    private String path;

    private String url;

    private boolean enabled;

    private String token;

    private long startTime;
    private long endTime;
    private long duration;

    /**
     * The summary argument is stored in label; no argument is checked, and nullable fields keep
     * whatever null is passed.
     */
    public TransferRecord(Long recordId, String title, String author, String summary, String note, String path, String url, boolean enabled, String token, long startTime, long endTime, long duration) {
        this.recordId = recordId;
        this.title = title;
        this.author = author;
        this.label = summary;
        this.note = note;
        this.path = path;
        this.url = url;
        this.enabled = enabled;
        this.token = token;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
    }

    /**
     * Leaves object fields null, enabled false and the three times zero.
     */
    public TransferRecord() {
    }

    public Long getRecordId() {
        // On a first call with primaryCounter 0, i is 95, which is odd, so the first branch is
        // skipped and secondaryCounter becomes 95.
        int i = primaryCounter + 95;
        secondaryCounter = i % 128;
        Long recordId = this.recordId;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Adding 52 - 1 gives 95 + 51 = 146, so primaryCounter becomes 18, and the even 146 skips
        // the second branch, returning the value read above.
        int i2 = secondaryCounter + 52 - 1;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 4 / 0;
        }
        return recordId;
    }

    public void setRecordId(Long recordId) {
        // (a ^ 53) + ((a & 53) << 1) equals a + 53, since XOR adds without carries and the shifted
        // AND supplies the carries; from the initial secondaryCounter 1 this is 54, which is even
        // and takes the else path.
        int i = (secondaryCounter ^ 53) + ((secondaryCounter & 53) << 1);
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            this.recordId = recordId;
            ((TransferRecord) null).hashCode();
        } else {
            this.recordId = recordId;
        }
        // Continuing that trace, 54 + 125 = 179 is odd, so the method returns here.
        int i2 = primaryCounter + 126 - 1;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 17 / 0;
    }

    public String getTitle() {
        int i = (secondaryCounter ^ 97) + ((secondaryCounter & 97) << 1);
        primaryCounter = i % 128;
        String title = this.title;
        int i2 = secondaryCounter + 26 - 1;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 7 / 0;
        }
        return title;
    }

    public void setTitle(String title) {
        // (a & 123) + (a | 123) is another form of a + 123; only primaryCounter changes, so a
        // following call sees secondaryCounter as it was.
        int i = (secondaryCounter & 123) + (secondaryCounter | 123);
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            this.title = title;
            ((TransferRecord) null).hashCode();
        } else {
            this.title = title;
        }
    }

    public String getAuthor() {
        // Both paths return the author field, the first through a local copy of the same value.
        int i = primaryCounter + 4 - 1;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            String author = this.author;
            ((TransferRecord) null).hashCode();
            return author;
        }
        return author;
    }

    public void setAuthor(String author) {
        int i = primaryCounter + 61;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            this.author = author;
            int i2 = 15 / 0;
        } else {
            this.author = author;
        }
        int i3 = (secondaryCounter ^ 21) + ((secondaryCounter & 21) << 1);
        primaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int i4 = 0 / 0;
    }

    public String getLabel() {
        int i = primaryCounter + 109;
        secondaryCounter = i % 128;
        // The label is read before the second sum, so the returned value is the one stored at
        // entry.
        String string = label;
        int i2 = primaryCounter + 59;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 0 / 0;
        }
        return string;
    }

    public void setLabel(String label) {
        int i = secondaryCounter + 20 - 1;
        primaryCounter = i % 128;
        this.label = label;
        int i2 = secondaryCounter + 42 - 1;
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 40 / 0;
    }

    public String getNote() {
        int i = (primaryCounter & 19) + (primaryCounter | 19);
        secondaryCounter = i % 128;
        String note = this.note;
        // No branch follows either sum, so this getter always returns note; the counter writes
        // still change which paths later accessors take.
        int i2 = secondaryCounter + 59;
        primaryCounter = i2 % 128;
        return note;
    }

    public void setNote(String note) {
        int i = (secondaryCounter ^ 23) + ((secondaryCounter & 23) << 1);
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            this.note = note;
            ((TransferRecord) null).hashCode();
        } else {
            this.note = note;
        }
    }

    public String getPath() {
        int i = (secondaryCounter ^ 121) + ((secondaryCounter & 121) << 1);
        primaryCounter = i % 128;
        String string;
        if (i % 2 != 0) {
            string = path;
            int i2 = 59 / 0;
        } else {
            string = path;
        }
        return string;
    }

    public void setPath(String path) {
        // ((a | 81) << 1) - (a ^ 81) also equals a + 81, because a | b is (a ^ b) + (a & b).
        int i = ((primaryCounter | 81) << 1) - (primaryCounter ^ 81);
        secondaryCounter = i % 128;
        this.path = path;
        int i2 = primaryCounter + 29;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 20 / 0;
    }

    public String getUrl() {
        // The second write overwrites secondaryCounter with primaryCounter + 1 modulo 128, so the
        // first result is discarded; url is always returned.
        int i = (primaryCounter ^ 91) + ((primaryCounter & 91) << 1);
        secondaryCounter = i % 128;
        String string = url;
        int i2 = ((primaryCounter | 1) << 1) - (primaryCounter ^ 1);
        secondaryCounter = i2 % 128;
        return string;
    }

    public void setUrl(String url) {
        // As in getUrl, secondaryCounter ends as primaryCounter + 13 modulo 128, since
        // primaryCounter does not change between the two writes.
        int i = primaryCounter + 33;
        secondaryCounter = i % 128;
        this.url = url;
        int i2 = ((primaryCounter | 13) << 1) - (primaryCounter ^ 13);
        secondaryCounter = i2 % 128;
    }

    public boolean isEnabled() {
        int i = ((primaryCounter | 43) << 1) - (primaryCounter ^ 43);
        secondaryCounter = i % 128;
        boolean z = enabled;
        int i2 = primaryCounter + 79;
        secondaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    public void setEnabled(boolean enabled) {
        int i = primaryCounter + 33;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            this.enabled = enabled;
            int length = ((Object[]) null).length;
        } else {
            this.enabled = enabled;
        }
        int i2 = (secondaryCounter ^ 79) + ((secondaryCounter & 79) << 1);
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 46 / 0;
    }

    public String getToken() {
        // Always returns token; primaryCounter becomes secondaryCounter + 3, and secondaryCounter
        // then becomes that value + 81, both modulo 128.
        int i = ((secondaryCounter | 3) << 1) - (secondaryCounter ^ 3);
        primaryCounter = i % 128;
        String string = token;
        int i2 = primaryCounter + 82 - 1;
        secondaryCounter = i2 % 128;
        return string;
    }

    public void setToken(String token) {
        // The first write is overwritten, leaving primaryCounter at secondaryCounter + 47 modulo
        // 128.
        int i = ((secondaryCounter | 53) << 1) - (secondaryCounter ^ 53);
        primaryCounter = i % 128;
        this.token = token;
        int i2 = (secondaryCounter ^ 47) + ((secondaryCounter & 47) << 1);
        primaryCounter = i2 % 128;
    }

    public long getStartTime() {
        // An odd sum returns the field at once; the even path reads the same field into a local
        // first.
        int i = primaryCounter + 123;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            return startTime;
        }
        long j = startTime;
        int i2 = 36 / 0;
        return j;
    }

    public void setStartTime(long startTime) {
        int i = primaryCounter + 6 - 1;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            this.startTime = startTime;
            int i2 = 52 / 0;
        } else {
            this.startTime = startTime;
        }
        // The field is already stored before this sum, which equals primaryCounter + 121 and only
        // moves secondaryCounter.
        int i3 = (primaryCounter & 121) + (primaryCounter | 121);
        secondaryCounter = i3 % 128;
    }

    public long getEndTime() {
        // With primaryCounter 0 the sum is 47, which is odd, so the field is returned directly.
        int i = primaryCounter + 47;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            return endTime;
        }
        long j = endTime;
        int length = ((Object[]) null).length;
        return j;
    }

    public void setEndTime(long endTime) {
        // This sum equals primaryCounter + 121; endTime is assigned on both paths before anything
        // else.
        int i = (primaryCounter ^ 121) + ((primaryCounter & 121) << 1);
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            this.endTime = endTime;
            int length = ((Object[]) null).length;
        } else {
            this.endTime = endTime;
        }
    }

    public long getDuration() {
        // Always returns duration; primaryCounter ends as the old primaryCounter + 78 modulo 128,
        // for example 0 becomes 78.
        int i = (primaryCounter & 55) + (primaryCounter | 55);
        secondaryCounter = i % 128;
        long j = duration;
        int i2 = ((secondaryCounter | 23) << 1) - (secondaryCounter ^ 23);
        primaryCounter = i2 % 128;
        return j;
    }

    public void setDuration(long duration) {
        // The sum is secondaryCounter + 85; the field is assigned before either path does anything
        // else.
        int i = (secondaryCounter ^ 85) + ((secondaryCounter & 85) << 1);
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            this.duration = duration;
            ((TransferRecord) null).hashCode();
        } else {
            this.duration = duration;
        }
    }
}
