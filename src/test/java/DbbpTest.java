/*
 * Runs Dbbp.main and inspects the backup directory: one test clears it and expects a single dump
 * holding the item table and a 'pear' row; the other sets a missing database name and expects no
 * file with that prefix.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class DbbpTest {
	@Test
	public void backupDumpsTableAndRows() throws Exception {
		File dir = new File(SysSetting.getInstance().getItem("backupDir"));
		File[] old = dir.listFiles();
		if(old != null){
			for(File f : old){
				f.delete();
			}
		}
		Dbbp.main(new String[0]);
		File[] files = dir.listFiles();
		assertEquals(1, files.length);
		String dump = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
		assertTrue(dump.contains("CREATE TABLE `item`"));
		assertTrue(dump.contains("'pear'"));
	}

	@Test
	public void unknownDatabaseLeavesNoFile() {
		SysSetting s = SysSetting.getInstance();
		String database = s.getItem("database");
		s.setItem("database", "no_such_db");
		try {
			Dbbp.main(new String[0]);
		} finally {
			// Restored even if main throws, so later reads see the real name.
			s.setItem("database", database);
		}
		assertEquals(0, new File(s.getItem("backupDir")).listFiles((d, n) -> n.startsWith("no_such_db")).length);
	}
}
