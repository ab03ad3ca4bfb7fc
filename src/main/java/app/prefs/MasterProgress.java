/*
 * Immutable record of three counts, set once by the constructor and read by getters; toString
 * prints them as, e.g., MasterProgress [done=2, fail=1, total=5].
 */
package app.prefs;

public class MasterProgress {

	private final int done;
	private final int fail;
	private final int total;
	public MasterProgress(int done, int fail, int total) {
		super();
		this.done = done;
		this.fail = fail;
		this.total = total;
	}
	public int getDone() {
		return done;
	}
	public int getFail() {
		return fail;
	}
	public int getTotal() {
		return total;
	}
	@Override
	public String toString() {
		return "MasterProgress [done=" + done + ", fail=" + fail + ", total=" + total + "]";
	}
}
