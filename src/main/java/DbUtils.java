/*
 * Runs mysqldump with settings from SysSetting, writing its output to a timestamped .sql file;
 * success prints the path, while an exception or nonzero exit deletes the file and prints a
 * failure line.
 */
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DbUtils {
	// Dumps the database named in conf.properties into <backupDir>/<database>_<time>.sql.
	public static void backup(){
		SysSetting s = SysSetting.getInstance();
		String database = s.getItem("database");
		File file = null;
		try {
			File dir = new File(s.getItem("backupDir"));
			dir.mkdirs();
			// Names have one-second resolution, so two backups within a second share a file.
			file = new File(dir, database + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".sql");
			Process p = new ProcessBuilder("mysqldump", "-h", s.getItem("host"), "-u", s.getItem("user"),
					"--password=" + s.getItem("password"), database)
					.redirectOutput(file).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			// A nonzero exit skips the return and reaches the cleanup below.
			if(p.waitFor() == 0){
				System.out.println(file.getPath());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure leaves no file behind.
		if(file != null){
			file.delete();
		}
		System.out.println("Backup of " + database + " failed");
	}
}
