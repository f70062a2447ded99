/*
 * Tests App.main by building a temporary folder tree, running App with a flag, an output zip path
 * and that folder, then reading the zip with zip4j. Flag 1 must zip only a folder named with
 * today's date; flag 2 zips any folder.
 */
package vooc.tech.CompressFile;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.lingala.zip4j.ZipFile;

public class AppTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates name/a.txt and name/sub/b.txt and returns the name folder, so the zip entries must
	 * keep the folder name as a prefix.
	 */
	private File folder(String name) throws Exception {
		File sub = tmp.newFolder(name, "sub");
		Files.writeString(new File(sub, "b.txt").toPath(), "b");
		Files.writeString(new File(sub.getParentFile(), "a.txt").toPath(), "a");
		return sub.getParentFile();
	}

	private File zip(String flag, File folder) {
		File zip = new File(tmp.getRoot(), "r.zip");
		App.main(new String[] {flag, zip.getPath(), folder.getPath()});
		return zip;
	}

	@Test
	public void flagOneZipsTodaysReportFolder() throws Exception {
		// The date must be formatted yyyy-MM-dd for the name to count as today's folder.
		String name = "VOOC_Report_Automation_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "_14";
		ZipFile zip = new ZipFile(zip("1", folder(name)));
		assertNotNull(zip.getFileHeader(name + "/a.txt"));
		assertNotNull(zip.getFileHeader(name + "/sub/b.txt"));
	}

	@Test
	public void flagOneSkipsOtherFolder() throws Exception {
		assertFalse(zip("1", folder("VOOC_Report_Automation_2000-01-01_14")).exists());
	}

	@Test
	public void flagTwoZipsAnyFolder() throws Exception {
		assertNotNull(new ZipFile(zip("2", folder("other"))).getFileHeader("other/a.txt"));
	}

	@Test
	public void flagTwoMissingFolderFailsWithNoZip() throws Exception {
		File zip = new File(tmp.getRoot(), "r.zip");
		// Runs App in a separate JVM so that its exit status can be checked.
		Process app = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				App.class.getName(), "2", zip.getPath(), new File(tmp.getRoot(), "missing").getPath()).inheritIO().start();
		assertEquals(1, app.waitFor());
		assertFalse(zip.exists());
	}
}
