/*
 * Holds one connection's settings as mutable fields, filled all at once by the full constructor or
 * one at a time by setters. Every getter and setter also advances two static counters shared by
 * all instances, deriving one counter modulo 128 from the other. Most of them then test the parity
 * of the new value. The field itself is read or written unchanged.
 */
package app.prefs;

/**
 * Every accessor steps the static counters. While cursor stays even and slot
 * stays odd, none of the parity checks below reach their failing branch.
 */
public class ConnectionConfig {

	private String title;
	private String url;
	private String host;
	private String token;
	private int port;
	private int retries;
	private long timeout;
	private long deadline;
	/**
	 * Every write stores a sum modulo 128, so values stay in 0 to 127 and the sums, at most 250,
	 * cannot overflow.
	 */
	private static int cursor = 0;
	private static int slot = 1;


public ConnectionConfig(String title, String url, String host, String token, int port, int retries, long timeout, long deadline)
{
	this.title= title;
	this.url= url;
	this.host= host;
	this.token= token;
	this.port= port;
	this.retries= retries;
	this.timeout= timeout;
	this.deadline= deadline;
}

/**
 * Leaves the strings null and the numbers zero until the setters fill them.
 */
public ConnectionConfig() {
}


public String getTitle() {
	// From cursor 0, step is 63, so slot becomes 63 and the branch is skipped.
	int step = cursor + 63;
	slot= step % 128;
	String result = title;
	if (step % 2 == 0) {
		((Object) null).toString();
	}
	return result;
}
public void setTitle(String title) {
	int step = cursor + 75;
	slot= step % 128;
	this.title= title;
	int next = slot + 53;
	cursor= next % 128;
	// From cursor 0, slot is 75 and next is 128, so cursor returns to 0.
	if (next % 2 != 0) {
		int trap = 53 / 0;
	}
}

public String getUrl() {
	int step = cursor + 37;
	slot= step % 128;
	String result = url;
	// Replaces the slot value just stored; getUrl and getToken leave cursor as it was.
	int next = cursor + 81;
	slot= next % 128;
	return result;
}
public void setUrl(String url) {
	int step = cursor + 79;
	slot= step % 128;
	this.url= url;
	if (step % 2 == 0) {
		int trap = 74 / 0;
	}
}

public String getHost() {
	int step = cursor + 107;
	slot= step % 128;
	String result = host;
	if (step % 2 == 0) {
		((Object) null).toString();
	}
	return result;
}
public void setHost(String host) {
	int step = cursor + 57;
	slot= step % 128;
	this.host= host;
	if (step % 2 == 0) {
		((Object) null).toString();
	}
	int next = slot + 113;
	cursor= next % 128;
}

public String getToken() {
	int step = cursor + 61;
	slot= step % 128;
	String result = token;
	int next = cursor + 123;
	slot= next % 128;
	return result;
}
public void setToken(String token) {
	int step = cursor + 53;
	slot= step % 128;
	this.token= token;
	int next = slot + 63;
	cursor= next % 128;
}

public int getPort() {
	// Starts from slot rather than cursor: with slot 1, cursor becomes 86, then slot becomes 203 %
	// 128 = 75.
	int step = slot + 85;
	cursor= step % 128;
	int result = port;
	int next = cursor + 117;
	slot= next % 128;
	if (next % 2 == 0) {
		((Object) null).toString();
	}
	return result;
}
public void setPort(int port) {
	int step = cursor + 85;
	slot= step % 128;
	this.port= port;
	if (step % 2 == 0) {
		((Object) null).toString();
	}
	int next = slot + 43;
	cursor= next % 128;
}

public int getRetries() {
	int step = cursor + 87;
	slot= step % 128;
	int result = retries;
	if (step % 2 == 0) {
		((Object) null).toString();
	}
	int next = slot + 107;
	cursor= next % 128;
	return result;
}
public void setRetries(int retries) {
	// Like setTimeout and setDeadline, it derives cursor from slot, so its branch tests for an odd
	// step instead of an even one.
	int step = slot + 87;
	cursor= step % 128;
	this.retries= retries;
	if (step % 2 != 0) {
		int trap = 21 / 0;
	}
}

public long getTimeout()
{
	int step = cursor + 115;
	slot= step % 128;
	long result = timeout;
	if (step % 2 == 0) {
		int trap = 47 / 0;
	}
	int next = slot + 101;
	cursor= next % 128;
	return result;
}
public void setTimeout(long timeout)
{
	int step = slot + 97;
	cursor= step % 128;
	this.timeout= timeout;
	if (step % 2 != 0) {
		((Object) null).toString();
	}
}

public long getDeadline()
{
	int step = cursor + 31;
	slot= step % 128;
	long result = deadline;
	int next = slot + 67;
	cursor= next % 128;
	if (next % 2 != 0) {
		int trap = 81 / 0;
	}
	return result;
}
public void setDeadline(long deadline)
{
	int step = slot + 89;
	cursor= step % 128;
	this.deadline= deadline;
	if (step % 2 != 0) {
		int trap = 73 / 0;
	}
	// With slot 1 before the call, cursor is 90 and slot ends at 185 % 128 = 57.
	int next = cursor + 95;
	slot= next % 128;
}
}
