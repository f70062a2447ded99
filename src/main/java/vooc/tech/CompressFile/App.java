/*
 * Zips a folder into an archive with zip4j, driven by three arguments: a mode flag, the archive
 * path and the folder path. Mode "1" zips only when the folder path contains today's report-folder
 * name, mode "2" always zips, and any other flag does nothing. A ZipException prints its trace and
 * exits with status 1.
 */
package vooc.tech.CompressFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class App {

	private static String DateFormat(String format){
		Date date = new Date();
	    SimpleDateFormat ft = new SimpleDateFormat(format);
	    return ft.format(date);
	}
	
    public static void main( String[] args ) {
    	// Fewer than three arguments throws ArrayIndexOutOfBoundsException before any flag check.
    	String flag = args[0];
    	String filePath = args[1];
    	String folPath = args[2];
    	if (flag.equals("1")) {
    		// Only zip when the folder is today's report folder
    		String srcContent = "VOOC_Report_Automation_%s-%s-%s_14";
    		srcContent = String.format(srcContent, DateFormat("yyyy"), DateFormat("MM"), DateFormat("dd"));
    		// A substring match, so the dated name may sit anywhere in the folder path.
    		if (folPath.contains(srcContent)) {
    			ZipFile zipfile = new ZipFile(new File(filePath));
    			try {
    				zipfile.addFolder(new File(folPath));
    				System.out.println("ZIP file is successful!");
    			} catch (ZipException e) {
    				e.printStackTrace();
    				System.exit(1);
    			}
    		}else {
    			System.out.println("That time, can not ZIP file");
    		}
    	}
    	if (flag.equals("2")) {
			ZipFile zipfile = new ZipFile(new File(filePath));
			try {
				zipfile.addFolder(new File(folPath));
				System.out.println("ZIP file is successful!");
			} catch (ZipException e) {
				e.printStackTrace();
				System.exit(1);
			}
    	}
    }
}
