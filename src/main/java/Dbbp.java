public class Dbbp {
	public static void main(String[] args) {
		// Entry point; arguments are ignored and only DbUtils.backup is called.
		DbUtils.backup();
	}
}
